package ru.x5.dalnetra.aura.common.markup.html

/** Planned layout for one grid row: its line cap ([maxLines]) and px height. */
data class PlannedRow(val index: Int, val maxLines: Int, val heightPx: Int)
