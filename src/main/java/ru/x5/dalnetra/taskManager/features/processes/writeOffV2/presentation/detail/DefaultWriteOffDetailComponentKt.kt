@file:JvmName("DefaultWriteOffDetailComponentKt")

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

/**
 * These constants are file-private, so only code in this file reads them.
 */
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"

private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"

private const val KEY_SCAN_HARDWARE = "scanHardware"
