package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

/**
 * Тип создаваемого заказа.
 */
sealed interface OrderType {

    /**
     * Автоматический сценарий для заказа [orderId].
     */
    sealed class Auto(
        val orderId: String
    ) : OrderType {

        /**
         * Автоматическое создание заказа.
         */
        class Create(orderId: String) : Auto(orderId)

        /**
         * Автоматическое подтверждение заказа.
         */
        class Approve(orderId: String) : Auto(orderId)

        /**
         * Автоматическое подтверждение с проверкой ТМ.
         */
        class ApproveWithCheckTm(orderId: String) : Auto(orderId)
    }

    /**
     * Ручной заказ.
     */
    data object Manual : OrderType

    /**
     * Ручной заказ с запросом.
     */
    data object ManualRequest : OrderType

    /**
     * Ручной заказ с запросом и проверкой ТМ.
     */
    data object ManualRequestWithCheckTm : OrderType
}
