/*
 * Serializable product stack data whose fields all default to null, so any of them may be absent
 * when decoded.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffProductStackResponse(
    val productionDate: String?=null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
)
