package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

/**
 * Shared key for scan hardware; use this constant so every lookup matches.
 */
const val KEY_SCAN_HARDWARE = "printAutoDiscountScanHardware"
