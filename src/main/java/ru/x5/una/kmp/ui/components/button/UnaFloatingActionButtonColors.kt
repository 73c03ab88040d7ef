/*
 * Container and content colors for a floating action button, constructed only within this module.
 */
package ru.x5.una.kmp.ui.components.button

import androidx.compose.ui.graphics.Color

data class UnaFloatingActionButtonColors internal constructor(
    /** Цвет контейнера */
    val containerColor: Color,

    /** Цвет контента */
    val contentColor: Color,
)
