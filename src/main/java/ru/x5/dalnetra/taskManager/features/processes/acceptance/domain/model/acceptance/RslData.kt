package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

/**
 * РСЛ-информация
 */
class RslData(
    /**
     * РСЛ-процент
     */
    val rslPercents: Float?,
    /**
     * РСЛ-статус решения
     */
    val rslStatus: RslStatusDetails?,
    /**
     * id позиции РСЛ-решения
     */
    val rslId: String?,
)
