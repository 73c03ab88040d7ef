package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

/**
 * Completion callback of an activation. Intentionally empty.
 */
internal val taskNoopActivateSecond: (Any?, Any?) -> Unit = { _, _ -> }
