/*
 * Serializable basket search request whose only field is a type string.
 */
package ru.x5.mrm.inventory.local.data.list.model

import kotlinx.serialization.Serializable

@Serializable
class SearchBasketsRequest(
    val type: String
)
