package ru.x5.mrm.composeResources.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Named text styles read as AppTheme.typography.<name>, bundled with a full Material 3 Typography.
 */
data class AppTypography(
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val h7: TextStyle,
    val body1Medium: TextStyle,
    val body1: TextStyle,
    val body2Medium: TextStyle,
    val body2: TextStyle,
    val captionMedium: TextStyle,
    val caption: TextStyle,
    val button: TextStyle,
    val overline: TextStyle,
    val materialTypography: Typography,
)
