/*
 * Serializable API response holding a single string, newShelfNo, decoded from its matching field
 * by kotlinx.serialization.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class NewShelfResponse(
    val newShelfNo: String
)
