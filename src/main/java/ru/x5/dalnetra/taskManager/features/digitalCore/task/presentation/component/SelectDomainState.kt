/*
 * Returns the domain state it is given, unchanged, for either value of isPlanMode.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskState

private suspend fun selectDomainState(
    state: DigitalCoreTaskState,
    isPlanMode: Boolean,
): DigitalCoreTaskState = state
