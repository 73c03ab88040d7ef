/*
 * Serializable error body whose code and message fields both accept null.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MgkErrorResponse(
    val code: String?,
    val message: String?,
)
