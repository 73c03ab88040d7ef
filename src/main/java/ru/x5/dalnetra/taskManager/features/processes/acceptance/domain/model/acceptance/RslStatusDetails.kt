package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

/**
 * РСЛ-статус решения
 */
class RslStatusDetails(
    /**
     * Код РСЛ-статуса решения
     */
    val code: String,
    /**
     * Комментарий к РСЛ-статусу решения
     */
    val comment: String,
)
