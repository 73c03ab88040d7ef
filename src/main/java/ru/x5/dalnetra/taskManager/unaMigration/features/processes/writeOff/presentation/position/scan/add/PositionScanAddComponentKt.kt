/*
 * Declares four string constants private to this file: two child slot names, a scan hardware key
 * and a reason code kept as text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

private const val BOTTOM_SHEET_ENTER_DATES_CHILD_SLOT: String = "BottomSheetEnterDatesSlot"

private const val BOTTOM_SHEET_ADD_EXPIRATION_CHILD_SLOT: String = "BottomSheetAddExpirationSlot"

private const val KEY_SCAN_HARDWARE: String = "scanHardware"

private const val EXPIRATION_REASON_CODE: String = "963"
