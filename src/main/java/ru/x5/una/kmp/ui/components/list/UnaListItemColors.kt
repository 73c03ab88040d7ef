/*
 * Colors for one list item: the container, the title, subtitle and suffix text, and both icons.
 */
package ru.x5.una.kmp.ui.components.list

import androidx.compose.ui.graphics.Color

data class UnaListItemColors(
    val containerColor: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val suffixColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
)
