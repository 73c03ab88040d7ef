package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

/**
 * Decompose requires each child slot in one component to have a distinct key.
 */
private const val BOTTOM_SHEET_NAME_EDIT_CHILD_SLOT = "BottomSheetNameEditSlot"

private const val BOTTOM_SHEET_SORT_CHILD_SLOT = "BottomSheetPositionSortSlot"

private const val KEY_SCAN_HARDWARE = "scanHardware"
