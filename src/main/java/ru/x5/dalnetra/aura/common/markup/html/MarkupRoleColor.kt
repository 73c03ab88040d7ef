/*
 * Holds an optional text color and background color, both null by default.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class MarkupRoleColor(
    val text: Color? = null,
    val background: Color? = null,
)
