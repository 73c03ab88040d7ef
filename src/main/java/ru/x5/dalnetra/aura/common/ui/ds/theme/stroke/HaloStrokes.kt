package ru.x5.dalnetra.aura.common.ui.ds.theme.stroke

import androidx.compose.foundation.BorderStroke

/**
 * Three border strokes; this class supplies no defaults, so callers set all three.
 */
data class HaloStrokes(
    val thin: BorderStroke,
    val medium: BorderStroke,
    val thick: BorderStroke,
)
