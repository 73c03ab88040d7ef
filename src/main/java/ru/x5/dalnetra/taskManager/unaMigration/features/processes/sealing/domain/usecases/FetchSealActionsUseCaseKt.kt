/*
 * Holds the action-type lists that FetchSealActionsUseCase picks between: ISSUE for initial entry,
 * and INSTALL with REMOVE for sealing.
 */
@file:JvmName("FetchSealActionsUseCaseKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType

internal val INITIAL_ENTRY_ACTION_TYPES = listOf(SealActionType.ISSUE)

internal val SEALING_ACTION_TYPES = listOf(SealActionType.INSTALL, SealActionType.REMOVE)
