package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

/**
 * Private to this file, so only code here can use this key.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
