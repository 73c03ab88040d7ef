/*
 * Serializable response model pairing a seal's id with its number, both required strings.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SealResponse(
    val id: String,
    val number: String,
)
