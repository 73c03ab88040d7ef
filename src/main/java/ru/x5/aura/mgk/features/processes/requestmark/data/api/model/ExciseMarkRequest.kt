/*
 * Serializable request body that pairs an alcohol stamp with an article string.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ExciseMarkRequest(
    val alcoholStamp: AlcoholStamp,
    val article: String
)
