/*
 * Holds the dialog's button bar color and its close button colors.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.ui.graphics.Color

data class HaloDialogColors(
    val buttonBar: Color,
    val closeButtonContainer: Color,
    val closeButtonIcon: Color
)
