/*
 * Holds the private key that names the bottom-sheet child slot.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
