/*
 * States for a product's norm badge; both variants carry the same display text, so only the type
 * signals exceeding.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model

sealed interface ProductNormState {
    val value: String

    data class NotExceeded(
        override val value: String,
    ) : ProductNormState

    data class Exceeded(
        override val value: String,
    ) : ProductNormState
}
