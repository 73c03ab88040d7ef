package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

/**
 * Activates [configuration], ignoring the currently active one.
 */
internal val taskActivateConfig: (Any, Any?) -> Any = { configuration, _ -> configuration }
