/*
 * Holds one store's row decoded from JSON by kotlinx.serialization, where every field defaults to
 * null, so absent keys decode without error.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property sap is filled from JSON key "store_id", and the fact and plan values stay as strings.
 */
@Serializable
data class EbitdarPrevClusterStore(
    @SerialName("address") val address: String? = null,
    @SerialName("store_id") val sap: String? = null,
    @SerialName("store_label") val storeLabel: String? = null,
    @SerialName("fact_fmt") val factFmt: String? = null,
    @SerialName("fact_pct_fmt") val factPctFmt: String? = null,
    @SerialName("plan_fmt") val planFmt: String? = null,
    @SerialName("plan_pct_fmt") val planPctFmt: String? = null,
)
