/*
 * Two shared title presets, both one ellipsized line with zero padding from the TitleStyle
 * default, differing only in underline.
 */
package ru.x5.dalnetra.analytics.common.ui.text

import androidx.compose.ui.text.style.TextOverflow

object TitleDefaults {

    val noUnderline = TitleStyle(
        underlineStyle = UnderlineStyle.None,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )

    /**
     * Dashed() takes no arguments here, so the dash look comes from its own defaults.
     */
    val dashedUnderline = TitleStyle(
        underlineStyle = UnderlineStyle.Dashed(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
