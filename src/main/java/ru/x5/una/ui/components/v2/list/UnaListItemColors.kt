/*
 * Holds the four colors of a list item; only this module can construct it.
 */
package ru.x5.una.ui.components.v2.list

import androidx.compose.ui.graphics.Color

data class UnaListItemColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val leadingContentColor: Color,
    val trailingContentColor: Color,
)
