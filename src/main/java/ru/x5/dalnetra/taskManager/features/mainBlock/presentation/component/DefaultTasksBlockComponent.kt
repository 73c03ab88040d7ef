package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

/**
 * Permission code text. Keep it verbatim; only the constant name may change.
 */
private const val PERMISSION_AURA_CHECK_SHELF_TASK_V2 = "AURA_CHECK_SHELF_TASK_V2"
private const val KEY_DIGITAL_CORE_CARD = "digitalCoreCard"
