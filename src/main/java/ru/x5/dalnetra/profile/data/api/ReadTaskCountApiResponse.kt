/*
 * Top-level JSON envelope whose data field carries the count payload.
 */
package ru.x5.dalnetra.profile.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ReadTaskCountApiResponse(val data: ReadTaskCountResponse)
