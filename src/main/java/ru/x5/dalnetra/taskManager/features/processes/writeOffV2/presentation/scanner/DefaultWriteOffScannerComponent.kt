package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

/**
 * File-private keys; values must match exactly wherever they are compared.
 */
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
private const val KEY_SCAN_HARDWARE = "scanHardware"
