/*
 * Serializable item search request by article and EAN; rescan is optional and defaults to null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingsItemSearchRequest(
    val article: String,
    val ean: String,
    val rescan: Boolean? = null
)
