package ru.x5.dalnetra.aura.features.main.processes.presentation.model

/**
 * Список процессов для отображения.
 *
 * @property items Процессы.
 */
data class UiProcesses(
    val items: List<UiProcess>,
)
