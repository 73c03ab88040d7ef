package ru.x5.dalnetra.aura.common.markup.html

/**
 * File-private. Position and size are Float, unlike the Int pixel height in CollapsePlan.
 */
private data class CellBounds(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val isHeader: Boolean,
)
