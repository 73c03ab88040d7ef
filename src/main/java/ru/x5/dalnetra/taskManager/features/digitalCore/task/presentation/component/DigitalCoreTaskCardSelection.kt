/*
 * Pairs a card state with a Boolean flag marking whether an initial load is still needed.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState

internal data class DigitalCoreTaskCardSelection(
    val state: DigitalCoreTaskCardState,
    val needsInitialLoad: Boolean,
)
