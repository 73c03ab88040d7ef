/*
 * Body of the issue call: the seal numbers plus an accompanying sheet that may be null.
 */
package ru.x5.mrm.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SealActionIssueRequest(
    @SerialName("accompanying_sheet") val accompanyingSheet: String?,
    @SerialName("seal_numbers") val sealNumbers: List<String>
)
