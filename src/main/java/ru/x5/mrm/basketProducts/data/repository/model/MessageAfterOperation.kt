/*
 * Wraps a single message string about an operation, which may be null.
 */
package ru.x5.mrm.basketProducts.data.repository.model

data class MessageAfterOperation(
    val message: String?
)
