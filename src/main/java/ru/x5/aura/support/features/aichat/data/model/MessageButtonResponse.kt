/*
 * Serializable data holder for a chat message button whose title, payload and link may each be
 * null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageButtonResponse(
    val title: String?,
    val payload: String?,
    val link: String?
)
