package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

/**
 * Only dueDate, recipientId and shipmentTypeCode must be given; every other field defaults to
 * null, so callers may leave it out.
 */
@Deprecated("")
data class CreateShipmentRequest(
    // Название заявки на отгрузку
    val name: String? = null,
    // Желаемая дата отгрузки
    val dueDate: String,
    // ИД получателя
    val recipientId: String,
    // Код типа отгрузки
    val shipmentTypeCode: String,
    // ИД накладной
    val incomingId: Long? = null,
    //ИД исходной отклоненной заявки
    val declinedShipmentRequestId: Long? = null,
    // Флаг при котором в запросе НЕ используется чек с сайта.
    val withoutCheckedPurchase: Boolean? = null,
    // Флаг поиска рецикла
    val recyclable: Boolean? = null,
    //  В случае если полочная поставка - флаг true
    val itemsFromShelf: Boolean? = null,
)
