/*
 * Request body serialized as a JSON object whose plu_list field holds the pluList strings.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductInfoRequest(
    @SerialName("plu_list")
    val pluList: List<String>,
)
