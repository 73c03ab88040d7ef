/*
 * Defines file-private string keys: one names the introduce bottom-sheet child, and one is for
 * scan hardware.
 */
@file:JvmName("LinkQrCodeScannerComponentKt")

package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner

private const val BOTTOM_SHEET_ORANGE_INTRODUCE_BOTTOM_SHEET_CHILD =
    "BOTTOM_SHEET_ORANGE_INTRODUCE_BOTTOM_SHEET_CHILD"

private const val KEY_SCAN_HARDWARE = "scanHardware"
