/*
 * Serializable request body with one optional boolean flag, which is null when omitted from the
 * input.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseRequest(
    val forceReleaseWithDeleteUnscannedStamps: Boolean? = null
)
