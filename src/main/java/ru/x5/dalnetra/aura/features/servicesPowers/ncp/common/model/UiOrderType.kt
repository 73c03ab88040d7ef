/*
 * Models order kinds as a sealed, serializable hierarchy: three stateless manual kinds are
 * singletons, while the automatic kinds each carry an order identifier.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface UiOrderType {

    @Serializable
    data object Manual : UiOrderType

    @Serializable
    data object ManualRequest : UiOrderType

    @Serializable
    data object ManualRequestWithCheckTm : UiOrderType

    @Serializable
    sealed interface Auto : UiOrderType {
        val orderId: String

        @Serializable
        class Create(override val orderId: String) : Auto

        @Serializable
        class Approve(override val orderId: String) : Auto

        @Serializable
        class ApproveWithCheckTm(override val orderId: String) : Auto
    }
}
