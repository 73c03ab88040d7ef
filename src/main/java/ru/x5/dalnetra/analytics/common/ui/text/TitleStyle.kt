package ru.x5.dalnetra.analytics.common.ui.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Defaults give a single ellipsized line without underline or padding, equal to
 * TitleDefaults.noUnderline.
 */
data class TitleStyle(
    val underlineStyle: UnderlineStyle = UnderlineStyle.None,
    val maxLines: Int = 1,
    val overflow: TextOverflow = TextOverflow.Ellipsis,
    val padding: PaddingValues = PaddingValues(0.dp)
)
