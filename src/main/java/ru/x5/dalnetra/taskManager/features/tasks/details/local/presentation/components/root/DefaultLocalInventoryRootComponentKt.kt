/*
 * Defines two file-private string constants for a common bottom-sheet slot key and a plain
 * bottom-sheet slot key.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

private const val COMMON_BOTTOM_SHEET_SLOT_KEY = "CommonBottomSheetSlotKey"

private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
