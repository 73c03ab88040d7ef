/*
 * Declares a file-private key string under the JVM class name ExpirationCalculatorScanComponentKt.
 */
@file:JvmName("ExpirationCalculatorScanComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator

private const val KEY_SCAN_HARDWARE = "scanHardware"
