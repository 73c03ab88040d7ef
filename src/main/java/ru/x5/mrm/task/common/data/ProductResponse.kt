/*
 * Serializable response model carrying only a string identifier for a product.
 */
package ru.x5.mrm.task.common.data

import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(
    val id: String,
)
