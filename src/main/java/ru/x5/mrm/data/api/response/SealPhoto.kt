/*
 * Serializable response model carrying one required photo URL string.
 */
package ru.x5.mrm.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SealPhoto(
    val url: String,
)
