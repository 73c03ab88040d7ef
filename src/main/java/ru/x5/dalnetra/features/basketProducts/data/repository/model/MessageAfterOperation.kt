/*
 * Wraps a single message string that may be null when there is none.
 */
package ru.x5.dalnetra.features.basketProducts.data.repository.model

data class MessageAfterOperation(
    val message: String?
)
