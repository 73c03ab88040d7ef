package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

/**
 * Информация о вет. категории
 *
 * @property number    номер категории по ветеринарным нормам
 * @property type      тип категории
 */
@Deprecated("")
data class VeterinaryRiskCategory(
    val number: String,
    val type: String
)
