/*
 * Serializable check request carrying a datamatrix; article defaults to null when omitted.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffCheckCisRequest(
    val datamatrix: String,
    val article: String? = null,
)
