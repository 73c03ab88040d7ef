/*
 * Defines the name string for the bottom sheet child slot.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
