package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

private const val KEY_SCAN_HARDWARE = "scanHardware"
/**
 * Fixed period, independent of the device locale's decimal separator.
 */
private const val DECIMAL_SEPARATOR = '.'
private const val CONTROL_CIS_REQUIRED_QUANTITY = 1
private const val BOTTOM_SHEET_ENTER_DATES_CHILD_SLOT = "BottomSheetEnterProductionDatesSlot"
