package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component

/**
 * Standard HTTP status code for Conflict.
 */
private const val HTTP_CONFLICT = 409

/**
 * Counter upper bound, typed Long.
 */
private const val MAX_COUNTER_VALUE = 999L
