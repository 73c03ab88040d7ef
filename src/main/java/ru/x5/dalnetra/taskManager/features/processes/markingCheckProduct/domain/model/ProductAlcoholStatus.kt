package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

/**
 * code and message may both be null.
 */
@Deprecated("")
data class ProductAlcoholStatus(val code: AmcCode?, val message: String?) {

    /**
     * UNKNOWN is the only code without a meaning beside it.
     */
    enum class AmcCode {
        IN_INCOMING,                // в приходе
        AVAILABLE_FOR_SALE,         // годен к реализации
        WRITTEN_OFF,                // списан
        IN_SHIPMENT_REQUEST,        // в заявке на отгрузку
        SHIPPED,                    // отгружен
        IN_RECEIPT,                 // в приемке
        SOLD,                       // реализован
        EXISTING,                   // в обороте
        UNKNOWN
    }
}
