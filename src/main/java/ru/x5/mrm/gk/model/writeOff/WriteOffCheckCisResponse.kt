/*
 * Serializable check result whose allowed and affordances fields are both nullable strings.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffCheckCisResponse(
    val allowed: String?,
    val affordances: String?
)
