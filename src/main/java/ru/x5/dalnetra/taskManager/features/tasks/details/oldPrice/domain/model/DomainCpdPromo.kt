package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model

/**
 * Модель промо
 *
 * @property type тип промо
 * @property itemsPlusItems значение промо М+Н
 * @property ir значение промо N шт = Х руб
 */
@Deprecated("")
data class DomainCpdPromo(
    val type : String?,
    val itemsPlusItems : DomainItemsPlusItems?,
    val ir : DomainIr?
)
