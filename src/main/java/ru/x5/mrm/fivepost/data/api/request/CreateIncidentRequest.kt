/*
 * Serializable payload that opens an incident for a barcode at a store; problemType defaults to
 * null, but the nullable sourceId must still be passed.
 */
package ru.x5.mrm.fivepost.data.api.request

import kotlinx.serialization.Serializable
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType

@Serializable
data class CreateIncidentRequest(
    val barcode: String,
    val storeId: String,
    val sourceId: String?,
    val problemType: FivePostIncidentProblemType? = null
)
