/*
 * Sets the JVM class name for this file's top-level constants.
 */
@file:JvmName("AlcoholAcceptanceComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

private const val KEY_SCAN_HARDWARE = "scanHardware"

const val MIN_LIMIT_ALCOHOL_SET = 2
