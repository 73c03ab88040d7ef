package ru.x5.mrm.returnAndRelocation.shipment.data.model

import java.time.LocalDateTime

/**
 * Not a data class, so two instances with equal fields still compare unequal. documentTags is a
 * Set, so each tag appears at most once.
 */
class DataShipmentDocument(

    val id : String,

    val docNumber: String,

    /**
     * Наименование получателя.
     */
    val recipientName: String?,

    /**
     * Тип отгрузки.
     */
    val type: DataShipmentType?,

    val rawType: String?,
    val creationDateTime : LocalDateTime?,
    val dueDateTime : LocalDateTime?,
    val positionsCount: Int,
    val status: DataShipmentStatus,

    /**
     * Возможность, разрешающая выполнить пользователю определенное действие в
     * рамках "Отгрузки/Перемещения".
     * */
    val affordances: List<DataShipmentDocumentAffordance>,

    val markableStatus: DataMarkableStatus?,

    val documentTags: Set<DataShipmentDocumentTag>,

    /**
     * Код типа отгрузки.
     */
    val shipmentTypeCode: String?,

    /**
     * Наименование документа транспортировки всей отгрузки (Номер ТТН).
     */
    val waybillNumber: String?,

    /**
     * Наименование/номер машины, на которую грузится отгрузка.
     */
    val vehicleNumber: String?,
)
