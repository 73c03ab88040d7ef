package ru.x5.dalnetra.aura.features.main.processes.presentation.model

/**
 * Модель процесса для отображения.
 */
data class UiProcess(
    /** Название процесса. */
    val name: String,
    /** Признак основного процесса. */
    val isPrimary: Boolean,
    /** Тип процесса. */
    val type: UiProcessType,
    /** Признак наличия уведомления. */
    val hasNotification: Boolean,
)
