/*
 * Serializable config response with optional base and body parts; each becomes null when its key
 * is missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class NpsTSHDConfigResponse(
    val base: NpsTSHDBaseConfigResponse? = null,
    val body: NpsTSHDBodyConfigResponse? = null
)
