package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

/**
 * Модель заявки на отгрузку в слое данных
 *
 * @property id идентификатор
 * @property name название
 * @property status статус
 * @property docNumber номер документа
 * @property recipient получатель
 * @property shipmentTypeCode код типа отгрузки
 * @property incomingTypeCode код типа поставки
 * @property dueDateTime плановая дата
 * @property creationDateTime дата создания
 * @property releaseDateTime дата выпуска
 * @property positionsCount количество позиций
 * @property summaryMarkusStatus сводный статус Markus
 * @property incomingId идентификатор поставки
 * @property packageUomName единица упаковки
 * @property affordances доступные действия
 * @property documentTags тэги документа
 * @property contentTypeByAlcohol тип содержимого по алкоголю
 * @property positions позиции
 */
data class DataShipmentRequest (
    val id: Long,
    val name: String? = null,
    val status: String? = null,
    val docNumber: String? = null,
    val recipient: DataRecipient? = null,
    val shipmentTypeCode: String? = null,
    val incomingTypeCode: String? = null,
    val dueDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val releaseDateTime: LocalDateTime?= null,
    val positionsCount: Int,
    val summaryMarkusStatus: String? = null,
    val incomingId: Long? = null,
    val packageUomName: String? = null,
    val affordances: List<String>? = null,
    val documentTags: List<String>? = null,
    val contentTypeByAlcohol: String? = null,
    val positions: List<DataShipmentRequestPosition>? = null
)
