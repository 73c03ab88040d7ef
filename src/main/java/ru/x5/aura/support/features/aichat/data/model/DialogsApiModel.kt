package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

/**
 * A page of dialogs: the dialogs under response, the paging under meta.
 */
@Serializable
data class DialogsApiModel(
    val response: List<DialogResponse>? = null,
    val meta: MetaResponse? = null,
)
