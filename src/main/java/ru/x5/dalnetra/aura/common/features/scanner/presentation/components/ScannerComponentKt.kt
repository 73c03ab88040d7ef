/*
 * Declares a string key that only code in this file can reference.
 */
@file:JvmName("ScannerComponentKt")

package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

private const val KEY_SCAN_HARDWARE = "scanHardware"
