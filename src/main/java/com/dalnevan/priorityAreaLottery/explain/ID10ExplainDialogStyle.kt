package com.dalnevan.priorityAreaLottery.explain

/**
 * The dialog explaining where a ticket's serial number is: the area image and the popup image.
 */
data class ID10ExplainDialogStyle(
    var serialImageAreaRes: Int,
    var serialImagePopupRes: Int
)
