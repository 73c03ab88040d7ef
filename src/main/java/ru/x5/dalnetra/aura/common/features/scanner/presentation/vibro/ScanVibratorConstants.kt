/*
 * Holds the scan vibration duration, compiled into the ScanVibratorManagerKt JVM class.
 */
@file:JvmName("ScanVibratorManagerKt")

package ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro

internal const val VIBRATION_DURATION = 300L
