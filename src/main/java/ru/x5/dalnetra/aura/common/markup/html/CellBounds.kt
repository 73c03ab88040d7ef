package ru.x5.dalnetra.aura.common.markup.html

/**
 * Position and size are Float, unlike the Int pixel height in CollapsePlan.
 */
internal data class CellBounds(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val isHeader: Boolean,
)
