/*
 * Declares a private string constant, visible only within this file.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
