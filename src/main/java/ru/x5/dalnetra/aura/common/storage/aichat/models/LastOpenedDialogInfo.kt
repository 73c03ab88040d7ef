/*
 * Serializable holder of an optional dialog id and time string, both defaulting to null.
 */
package ru.x5.dalnetra.aura.common.storage.aichat.models

import kotlinx.serialization.Serializable

@Serializable
data class LastOpenedDialogInfo(
    val instantTime: String? = null,
    val dialogId: String? = null,
)
