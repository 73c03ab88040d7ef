package ru.x5.mrm.innerMarking.ui.positionList

/**
 * Kept as a Long so it can be passed straight to Long-based timing calls.
 */
private const val MARK_ADDED_MESSAGE_DELAY_BEFORE_DISMISS = 2500L
