/*
 * Kotlinx-serializable response record in which only id, plu and the creation-time string are
 * non-null, while name, count, unit and photos may be null.
 */
package ru.x5.una.features.processes.personalsales.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.una.features.products.common.data.mapper.api.response.ProductUnitResponse

@Serializable
internal class PersonalSaleResponse(
    val id: String,
    val plu: String,
    @SerialName("name")
    val productName: String?,
    @SerialName("created_at")
    val createdAt: String,
    val count: Float?,
    val unit: ProductUnitResponse?,
    val photos: PhotosResponse?,
)
