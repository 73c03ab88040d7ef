package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

/**
 * Keep this key stable and distinct from the component's other child keys.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlot"
