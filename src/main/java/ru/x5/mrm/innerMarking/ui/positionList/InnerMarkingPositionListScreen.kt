package ru.x5.mrm.innerMarking.ui.positionList

/**
 * Fixed keys and per-item prefixes keep item keys from colliding between sections.
 */
private const val POSITIONS_FILTER_KEY = "POSITIONS_FILTER"
private const val POSITIONS_FILTER_PREFIX = "POSITIONS_FILTER_"

private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"
private const val POSITIONS_HEADER_INDEX = 0

private const val POSITIONS_EMPTY_KEY = "POSITIONS_EMPTY"

private const val POSITION_PREFIX = "POSITION_"
private const val POSITION_DIVIDER_START_PADDING = 96

private const val DELAY_HIGHLIGHT = 300L
