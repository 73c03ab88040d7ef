/*
 * Defines the constant key that identifies the bottom-sheet child slot.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
