/*
 * Holds the six colors a top app bar uses: its container, its bottom line and each content role.
 */
package ru.x5.una.ui.components.v2.appBar

import androidx.compose.ui.graphics.Color

data class UnaTopAppBarColors(
    val containerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val subtitleContentColor: Color,
    val actionIconContentColor: Color,
    val bottomLineColor: Color,
)
