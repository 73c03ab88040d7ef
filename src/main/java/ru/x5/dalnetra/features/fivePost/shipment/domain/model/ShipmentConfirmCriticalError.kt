/*
 * Exception for a critical shipment-confirmation failure whose message is passed straight to
 * Exception.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.model

/**
 * [ERROR_CODE] код ошибки: "1"
 */
internal class ShipmentConfirmCriticalError(override val message: String) : Exception(message) {

    companion object {
        const val ERROR_CODE = "1"
    }
}
