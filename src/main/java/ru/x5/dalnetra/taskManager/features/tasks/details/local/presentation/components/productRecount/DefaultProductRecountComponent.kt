package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

private const val ADD_TO_COUNTED_DIALOG = "ADD_TO_COUNTED_DIALOG"
private const val PACK_COUNT_KEY = "PACK_COUNT_KEY"
private const val PRODUCT_COUNT_KEY = "PRODUCT_COUNT_KEY"
private const val KEY_SCAN_HARDWARE = "scanHardware"
/**
 * Fallback counts: zero packs and zero kilograms.
 */
private const val DEFAULT_PACK_COUNT = 0
private const val DEFAULT_COUNT_KG = 0.0
