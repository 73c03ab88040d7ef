package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document

/**
 * One constant gives every use of this key the same exact string.
 */
private const val KEY_SCAN_HARDWARE: String = "scanHardware"
