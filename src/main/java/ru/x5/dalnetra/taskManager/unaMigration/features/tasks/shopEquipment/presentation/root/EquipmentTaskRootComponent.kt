/*
 * Builds the scanner settings for two equipment-task scans: a passport scan that accepts only QR
 * codes with manual entry off, and an item check that accepts any known barcode format and lets
 * the user type a code instead.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

/**
 * Restricts scanning to QR codes and turns manual entry off, so only a camera scan can produce a
 * result.
 */
fun passportEquipmentScannerSettings(
    topAreaDescription: String
): ScannerSettings = ScannerSettings(
    false,
    listOf(UiBarcodeFormat.QR_CODE),
    topAreaDescription = topAreaDescription,
    isManualEnterEnabled = false,
)

/**
 * Keeps every format except UNKNOWN, and passes the caller's manualEnterPlaceholder as the
 * manual-entry title.
 */
fun checkItemsEquipmentScannerSettings(
    topAreaDescription: String,
    manualEnterPlaceholder: String,
): ScannerSettings = ScannerSettings(
    true,
    UiBarcodeFormat.ALL_FORMATS.filter { it != UiBarcodeFormat.UNKNOWN },
    topAreaDescription = topAreaDescription,
    isManualEnterEnabled = true,
    manualEnterTitle = manualEnterPlaceholder,
)
