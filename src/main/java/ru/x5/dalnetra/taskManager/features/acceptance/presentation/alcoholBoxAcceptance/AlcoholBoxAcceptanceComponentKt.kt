/*
 * Declares a file-private string constant, and the JvmName annotation fixes this file's JVM class
 * name.
 */
@file:JvmName("AlcoholBoxAcceptanceComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

private const val KEY_SCAN_HARDWARE = "scanHardware"
