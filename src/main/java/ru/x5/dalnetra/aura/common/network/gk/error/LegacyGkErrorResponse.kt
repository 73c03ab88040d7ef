/*
 * Shape of the JSON error body decoded from failed HTTP responses; either field may be absent.
 */
package ru.x5.dalnetra.aura.common.network.gk.error

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Used in temporary solution for handling gk client errors")
class LegacyGkErrorResponse(
    val message: String?,
    val code: String?,
)
