/*
 * Serializable model that carries only a product's string id under the key id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(
    val id: String
)
