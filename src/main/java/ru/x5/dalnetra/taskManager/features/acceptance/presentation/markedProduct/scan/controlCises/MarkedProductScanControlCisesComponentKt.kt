/*
 * Private string keys for the production-date child slot and scan hardware.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises

private const val ENTER_PRODUCTION_DATE_CHILD_SLOT: String = "EnterProductionDateSlot"

private const val KEY_SCAN_HARDWARE = "scanHardware"
