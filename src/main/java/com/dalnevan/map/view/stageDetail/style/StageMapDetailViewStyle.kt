package com.dalnevan.map.view.stageDetail.style

import com.dalnevan.common.dialog.DialogStyle
import com.dalnevan.map.R

/**
 * Style of the stage detail's artist tiles. Fonts of 0 keep the view's typeface; the gradient is a
 * colour resource.
 */
data class StageMapDetailViewStyle(
    val stageArtistItemTextCancelSize: Float = 12f,
    val stageArtistGradientColor: Int = R.color.lineup_stage_gradient,
    val stageArtistItemTextCancelFont: Int = 0,
    val stageArtistItemTextTitleFont: Int = 0,
    val dialogStyle: DialogStyle? = DialogStyle()
)
