/*
 * Defines a kotlinx-serializable body carrying an id, a plu and a nullable count.
 */
package ru.x5.una.features.processes.personalsales.data.api.request

import kotlinx.serialization.Serializable

@Serializable
internal class CreatePersonalSaleRequest(
    val id: String,
    val plu: String,
    val count: Float?,
)
