package ru.x5.dalnetra.aura.common.markup.html

/**
 * File-private. NONE sits alongside the five kinds LIST, ITEM, TABLE, ROW, CELL.
 */
private enum class FrameKind { NONE, LIST, ITEM, TABLE, ROW, CELL }
