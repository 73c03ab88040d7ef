/*
 * Serializable position entry: article, counted quantity, and a dependent-articles flag.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class ProductInfoRequest(
    val article: String,
    val countedQuantity: Double,
    val withDependentArticles: Boolean
)
