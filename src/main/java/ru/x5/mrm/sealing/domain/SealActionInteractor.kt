package ru.x5.mrm.sealing.domain

import ru.x5.mrm.sealing.domain.model.SealActionType

private val INITIAL_ENTRY_ACTION_TYPES = listOf(SealActionType.ISSUE)

/**
 * ISSUE is kept apart from INSTALL and REMOVE, in the initial-entry list.
 */
private val SEALING_ACTION_TYPES = listOf(
    SealActionType.INSTALL,
    SealActionType.REMOVE,
)
