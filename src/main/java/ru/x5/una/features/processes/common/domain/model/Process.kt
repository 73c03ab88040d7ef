package ru.x5.una.features.processes.common.domain.model

/**
 * Доменная модель для процесса.
 *
 * @property id Числовое значение идентификатора процесса.
 * @property type Тип процесса.
 * @property name Описание процесса.
 * @property primaryOrder Место в списке основных процессов.
 */
data class Process(
    val id: Int,
    val type: ProcessType?,
    val name: String,
    val primaryOrder: Int? = null
) {

    /**
     * A process is primary exactly when primaryOrder is set; any value, even 0, counts.
     */
    val isPrimary: Boolean
        get() = primaryOrder != null
}
