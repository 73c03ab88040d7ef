/*
 * Holds the colors for a top app bar, with separate container and bottom line colors for its
 * scrolled state.
 */
package ru.x5.una.kmp.ui.components.appBar

import androidx.compose.ui.graphics.Color

data class UnaTopAppBarColors(
    val containerColor: Color,
    val scrolledContainerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val subtitleContentColor: Color,
    val actionIconContentColor: Color,
    val bottomLineColor: Color,
    val scrolledBottomLineColor: Color,
)
