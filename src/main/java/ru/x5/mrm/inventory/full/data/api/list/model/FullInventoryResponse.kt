package ru.x5.mrm.inventory.full.data.api.list.model

import kotlinx.serialization.Serializable

/**
 * Полная инвентаризация
 */
@Serializable
class FullInventoryResponse(
    /** Идентификатор документа */
    val id: Long,
    /** Номер документа */
    val docNumber: String?,
    /** Название документа */
    val name: String?,
    /** Код статуса */
    val status: String,
    /** Описание статуса */
    val statusDescription: String,
    /** Дата создания */
    val creationDateTime: String?,
    /** Плановая дата завершения */
    val dueDateTime: String?,
    /** Дата старта */
    val startDateTime: String?,
    /** Дата завершения */
    val releaseDateTime: String?,
    /** Список доступных действий */
    val affordances: List<String>?,
    /** Количество позиций */
    val positionCount: Long = 0,
)
