/*
 * Holds a private key string for a common bottom-sheet slot.
 */
@file:JvmName("BakeryTaskRootComponentKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

private const val COMMON_BOTTOM_SHEET_SLOT_KEY = "BakeryCommonBottomSheetSlot"
