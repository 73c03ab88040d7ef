package ru.x5.aura.mgk.features.maincash.presentation.components.root

/**
 * Must stay unique among this component's navigation keys.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
