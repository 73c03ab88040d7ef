/*
 * A weight to add once to a product's count, keyed by product id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

data class OnceAddedData(
    val id: String, val weight: Double? = null, val productId: String? = null, val added: Boolean = false,
)
