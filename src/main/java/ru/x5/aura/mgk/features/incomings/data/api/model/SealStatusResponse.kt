/*
 * Holds a seal status decoded with kotlinx.serialization; name, code, action and needPhoto must be
 * non-null, while info may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SealStatusResponse(
    val name: String,
    val code: String,
    val action: String,
    val needPhoto: Boolean,
    val info: String?
)
