package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

/**
 * Общий интерфейс для ответов Icq API, содержащих поле errors.
 */
interface IcqResponseEnvelope {
    /**
     * Implementing responses share this one property for their list of errors.
     */
    val errors: List<ApiError>
}
