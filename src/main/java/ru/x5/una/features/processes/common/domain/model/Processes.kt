package ru.x5.una.features.processes.common.domain.model

/**
 * Модель, содержащая основные и второстепенные процессы.
 *
 * @param primary Список основных процессов.
 * @param other Список второстепенных процессов.
 */
data class Processes(
    val primary: List<Process>,
    val other: List<Process>
)
