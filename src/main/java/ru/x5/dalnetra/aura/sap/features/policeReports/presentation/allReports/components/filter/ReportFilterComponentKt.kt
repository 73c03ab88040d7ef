/*
 * Defines a string constant that is visible only within this file.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter

private const val BOTTOM_SHEET_CHILD_SLOT = "BottomSheetSlot"
