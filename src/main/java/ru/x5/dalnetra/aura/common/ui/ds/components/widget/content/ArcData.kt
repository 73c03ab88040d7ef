/*
 * Pairs a Float fraction with a nullable Color; the class only stores them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.ui.graphics.Color

internal data class ArcData(
    val fraction: Float,
    val color: Color?,
)
