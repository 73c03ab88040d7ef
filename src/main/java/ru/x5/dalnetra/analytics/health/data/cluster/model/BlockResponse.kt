/*
 * Holds a serializable block record, with its weight read from the JSON key weight_amt, and maps
 * it to a chart model.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockResponse(

    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    @SerialName("weight_amt")
    val weightAmt: String? = null
)

/**
 * Only id and name are carried over, nulls included; description and weight are dropped.
 */
fun BlockResponse.toBlock(): BlocksTableChartApiModel {
    return BlocksTableChartApiModel(
        id = id,
        name = name

    )
}
