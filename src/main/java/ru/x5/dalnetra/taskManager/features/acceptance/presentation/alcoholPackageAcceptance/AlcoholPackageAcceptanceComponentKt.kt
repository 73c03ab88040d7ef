/*
 * Fixes the JVM class name and holds a private scanner key and a public minimum-set constant.
 */
@file:JvmName("AlcoholPackageAcceptanceComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

private const val KEY_SCAN_HARDWARE = "scanHardware"

const val MIN_LIMIT_ALCOHOL_SET  = 2
