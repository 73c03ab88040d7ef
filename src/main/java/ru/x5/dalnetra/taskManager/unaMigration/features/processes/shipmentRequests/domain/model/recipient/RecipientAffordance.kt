package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient

/**
 * Разрешения, которые имеются по данному получателю на конкретной точке.
 */
@Deprecated("")
enum class RecipientAffordance {
    /** Создание заявки на отгрузку по данному получателю по данной точке разрешено */
    CREATE_SHIPMENT_REQUEST,
    /**
     * Возвраты по УЦД, несмотря на тип возврата получателя, для данного получателя доступны на текущей точке.
     */
    INCOMINGS_AVAILABLE_FOR_RETURN_BY_UCD,
    /** Создание заявки на вывоз вторичного сырья по данному получателю по данной точке разрешено. */
    CONTRACT_IS_EXIST_FOR_RETURN_RECYCLABLE_ITEMS;

    /**
     * Hyphens become underscores and case is ignored, so "create-shipment-request" maps to
     * CREATE_SHIPMENT_REQUEST. A null or unmatched code gives null, because there is no UNKNOWN
     * fallback here.
     */
    companion object {
        /** Конвертация из ENUM-значения разрешения по получателю, полученного в дата-аккессе. */
        fun of(code: String?): RecipientAffordance? =
            code?.let { entries.find { entry -> code.replace("-", "_").uppercase() == entry.name.uppercase() } }
    }
}
