/*
 * A message button with a title, a payload and an optional link.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class MessageButton(
    val title: String,
    val payload: String,
    val link: String?,
)
