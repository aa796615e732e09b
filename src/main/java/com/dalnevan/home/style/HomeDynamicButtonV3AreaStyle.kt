package com.dalnevan.home.style

/**
 * The home button area (V3). hashButtonItemV3Style holds the button looks by name; hashPadding
 * and hashOuterRectUrlV3 hold the paddings and margins by the number of buttons shown.
 */
data class HomeDynamicButtonV3AreaStyle(
    var areaRect: HomeBaseStyle,
    var areaWidth: Int,
    var buttonAreaBackground: Int,
    var buttonAreaShadowBackground: Int,
    var hashButtonItemV3Style: HashMap<String, HomeButtonItemV3Style>,
    var hashButtonImagePlaceholderStyleV3: HashMap<String, Int>,
    var hashPadding: HashMap<Int, HomeButtonV3PaddingInfo>,
    var hashOuterRectUrlV3: HashMap<Int, HomeButtonItemV3OutRect>
)
