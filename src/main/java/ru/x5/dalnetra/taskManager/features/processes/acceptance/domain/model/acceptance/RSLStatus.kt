package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance

/**
 * РЗЛ-статус состояния алгоритма расчета
 */
class RSLStatus(
    /**
     * состояние алгоритма расчета РСЛ-статуса
     */
    val calculationState: RSLState,
    /**
     * сообщение для отображения сотруднику
     */
    val message: String?,
    /**
     * скорректированное фактическое количество
     */
    val newCorrectedQuantity: Float?,
    /**
     * РСЛ-данные
     */
    val rslData: RslData?,
)
