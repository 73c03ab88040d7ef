/*
 * Holds file-private string constants for a permission name, a bottom-sheet child slot key and a
 * scan-hardware key.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

private const val PLANOGRAM_TASK_LITE_PERMISSION = "PLANOGRAM_TASK_LITE"

private const val BOTTOM_SHEET_REJECT_REASON_CHILD_SLOT = "BottomSheetRejectReasonSlot"

private const val KEY_SCAN_HARDWARE = "scanHardware"
