/*
 * Serializable request linking a datamatrix code to an article, a defect and optional dates.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffAddCisRequest(
    val datamatrix: String,
    val article: String,
    val expirationDate: String?,
    val productionDate: String?,
    val defect: String
)
