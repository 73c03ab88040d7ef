/*
 * Lists every kind of edit-order configuration as a closed, serializable set, so a when over it is
 * exhaustive; only the Auto kinds carry an order id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import kotlinx.serialization.Serializable

@Serializable
sealed interface EditOrderConfig {

    @Serializable
    data object OnDemand : EditOrderConfig

    /**
     * Each variant here must carry an orderId; only ApproveWithCheckTm is a data class, so the
     * other three compare by identity, not by orderId.
     */
    sealed interface Auto : EditOrderConfig {
        val orderId: String

        @Serializable
        class Create(override val orderId: String): Auto

        @Serializable
        class Approve(override val orderId: String): Auto

        @Serializable
        class ApproveNormative(override val orderId: String): Auto

        @Serializable
        data class ApproveWithCheckTm(override val orderId: String): Auto
    }

    @Serializable
    data object ManualOrderRequest : EditOrderConfig

    @Serializable
    data object ManualRequestWithCheckTm : EditOrderConfig
}
