/*
 * Enum with two values, one for table cells and one for decorations.
 */
package ru.x5.dalnetra.aura.common.markup.html

internal enum class TableSlot { CELLS, DECORATIONS }
