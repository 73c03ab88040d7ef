/*
 * Holds the shared scan vibration length in milliseconds; the JVM class name is fixed to
 * ScanVibratorManagerKt.
 */
@file:JvmName("ScanVibratorManagerKt")

package ru.x5.una.kmp.features.scanner.common.presentation.vibro

internal const val VIBRATION_DURATION = 300L
