/*
 * Decodes a config made of optional base and body parts; each defaults to null when its key is
 * missing.
 */
package ru.x5.dalnetra.reporting.data.ts4.lossesTSHD.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class LossesTSHDConfigResponse(
    val base: LossesTSHDBaseConfigResponse? = null,
    val body: LossesTSHDBodyConfigResponse? = null
)
