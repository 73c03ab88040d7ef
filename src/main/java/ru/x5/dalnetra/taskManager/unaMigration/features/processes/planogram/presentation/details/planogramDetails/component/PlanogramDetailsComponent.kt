package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

/**
 * Zero-based index of the segment that is selected first.
 */
private const val FIRST_SELECTED_SEGMENT_INDEX = 0
