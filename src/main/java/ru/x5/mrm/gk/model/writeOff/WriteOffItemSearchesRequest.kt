/*
 * Serializable set of write-off item search filters; each field defaults to null, so decoding
 * accepts input that omits any of them.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemSearchesRequest(
    val limit: Int? = null,
    val itemIds: List<String>? = null,
    val itemNameContains: String? = null,
    val merchandiseGroupIds: List<String>? = null,
    val unitOfMeasureCode: String? = null,
    val writeOffId: Long? = null,
    val writeOffReasonCode: String? = null
)
