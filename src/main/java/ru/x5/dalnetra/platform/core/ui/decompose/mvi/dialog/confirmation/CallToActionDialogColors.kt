package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.confirmation

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * The private constructor means instances can only be created from inside this class.
 */
data class CallToActionDialogColors private constructor(
    val primaryButtonColors: ButtonColors,
    val secondaryButtonColors: ButtonColors,
    val secondaryButtonBorderColor: Color
)
