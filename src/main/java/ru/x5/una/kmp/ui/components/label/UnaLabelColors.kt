/*
 * Holds the four colors a label needs: container, text, icon and border.
 */
package ru.x5.una.kmp.ui.components.label

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class UnaLabelColors(
    val containerColor: Color,
    val contentColor: Color,
    val iconColor: Color,
    val borderColor: Color,
)
