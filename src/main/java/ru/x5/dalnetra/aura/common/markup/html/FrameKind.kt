package ru.x5.dalnetra.aura.common.markup.html

/**
 * NONE sits alongside the five kinds LIST, ITEM, TABLE, ROW, CELL.
 */
internal enum class FrameKind { NONE, LIST, ITEM, TABLE, ROW, CELL }
