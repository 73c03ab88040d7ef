/*
 * Pairs a grid row index with its line cap as one value-compared key.
 */
package ru.x5.dalnetra.aura.common.markup.html

internal data class RowSlot(val rowIndex: Int, val maxLines: Int)
