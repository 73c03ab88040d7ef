package ru.x5.dalnetra.aura.common.ui.ds.components.snackbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of [HaloSnackbar]: its container, and the content colors of its icon, title and
 * description.
 */
@Immutable
data class HaloSnackbarColors(
    val container: Color,
    val icon: Color,
    val title: Color,
    val description: Color,
)
