/*
 * Holds a button's title, payload and optional link for kotlinx serialization; link defaults to
 * null when omitted.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedButtonRequest(
    val title: String?,
    val payload: String?,
    val link: String? = null
)
