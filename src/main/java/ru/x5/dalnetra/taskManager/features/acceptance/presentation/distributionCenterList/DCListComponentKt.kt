/*
 * Declares one file-private string constant used as a key.
 */
@file:JvmName("DCListComponentKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

private const val KEY_SCAN_HARDWARE = "scanHardware"
