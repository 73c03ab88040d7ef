package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

/**
 * File-private compile-time constant, so its value is inlined wherever it is used.
 */
private const val MIN_LIMIT_ALCOHOL_SET = 2
