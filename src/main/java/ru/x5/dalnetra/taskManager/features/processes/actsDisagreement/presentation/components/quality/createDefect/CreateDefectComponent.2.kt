package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

private const val MAX_VOLUME_DEFAULT_MB = 20
/**
 * Expiration unit count is bounded to 12 through 72 hours.
 */
private const val MIN_EXPIRATION_UNIT_COUNT_IN_HOURS = 12
private const val MAX_EXPIRATION_UNIT_COUNT_IN_HOURS = 72
private const val MIN_PERCENT_DEFECT_DEFAULT = 3f
