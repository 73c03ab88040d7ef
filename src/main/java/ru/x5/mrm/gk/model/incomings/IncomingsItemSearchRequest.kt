/*
 * Serializable search request: article and ean are required, while rescan defaults to null when
 * omitted.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingsItemSearchRequest(
    val article: String,
    val ean: String,
    val rescan: Boolean? = null
)
