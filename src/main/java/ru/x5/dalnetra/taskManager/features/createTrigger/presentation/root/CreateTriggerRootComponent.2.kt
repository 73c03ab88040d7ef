package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

/**
 * This key must differ from other child keys in this component, because Decompose rejects
 * duplicates.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
