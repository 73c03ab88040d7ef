package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

/**
 * File-private key string. Other files cannot reference this constant.
 */
private const val KEY_SCAN_HARDWARE = "scanHardware"
