/*
 * Holds one page of support requests decoded with kotlinx.serialization, with the page flags read
 * from the JSON keys "last", "first" and "empty".
 */
package ru.x5.una.features.supportrequestsview.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportRequestResponse(
    val content: List<SupportRequestPagedResponse.SupportRequestResponseContent>,
    val pageable: PageableResponse?,
    @SerialName("last") val isLastPage: Boolean,
    val size: Long,
    @SerialName("first") val isFirstPage: Boolean,
    @SerialName("empty") val isEmpty: Boolean,
    val totalElements: Long
) {
    /**
     * Page number and size nested under the nullable pageable field.
     */
    @Serializable
    class PageableResponse(
        val pageNumber: Int,
        val pageSize: Int
    )
}
