package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Данные для страницы заголовка ТТН
 */
@Deprecated("")
class ShipmentDocument(

    val id: String,

    /**
     * Document number
     */
    val docNumber: String,

    /**
     * The name of the document recipient
     */
    val recipientName: String?,

    /**
     * Type of document
     */
    val type: ShipmentDocumentType?,

    /**
     * Type of document code from server
     */
    val rawType: String?,

    /**
     * Date the document was created
     */
    val creationDateTime: LocalDateTime?,

    /**
     * Date the document expires
     */
    val dueDateTime: LocalDateTime?,
    val positionsCount: Int,
    val status: ShipmentStatus,
    val isCompletionAvailable: Boolean,

    /**
     * Marking status of the document
     * @see [MarkableStatus]
     */
    val markableStatus: MarkableStatus?,
    val shipmentTypeCode: ShipmentType,

    /**
     * The number of the document outgoing invoice (ТТН)
     */
    val waybillNumber: String?,

    val vehicleNumber: String?,
    val affordances: List<ShipmentDocumentAffordance>
)
