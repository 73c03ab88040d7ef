/*
 * Serializable reply with a nullable message and two boolean flags, for redirect and status check.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RedirectResponse(
    val message: String?,
    val needRedirect: Boolean,
    val needCheckStatus: Boolean
)
