package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * The colours of a call-to-action dialog's two buttons and of the secondary button's border.
 */
data class CallToActionDialogColors(
    val primaryButtonColors: ButtonColors,
    val secondaryButtonColors: ButtonColors,
    val secondaryButtonBorderColor: Color
)
