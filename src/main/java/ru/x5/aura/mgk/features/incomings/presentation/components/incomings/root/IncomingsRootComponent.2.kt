package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

/**
 * Identifies the bottom-sheet slot; must stay unique among this component's child keys.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
