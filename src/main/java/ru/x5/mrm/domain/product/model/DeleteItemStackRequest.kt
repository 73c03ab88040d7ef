/*
 * Serializable request body naming the item stack to delete by id.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.Serializable

@Serializable
class DeleteItemStackRequest(
    val id: String
)
