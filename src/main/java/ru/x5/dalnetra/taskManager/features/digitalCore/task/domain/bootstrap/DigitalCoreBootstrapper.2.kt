package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap

/**
 * Grace period in milliseconds; 1_000 is one second.
 */
private const val STOP_GRACE_MS = 1_000L
private const val PERMISSION_AURA_DIGITAL_CORE_TASK =
    "AURA:DIGITAL_CORE:CONTROL_READY_FOR_NEW_TASKS"
