/*
 * Defines the key under which the bottom sheet child slot is registered.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list

private const val BOTTOM_SHEET_CHILD_SLOT: String = "BottomSheetSlot"
