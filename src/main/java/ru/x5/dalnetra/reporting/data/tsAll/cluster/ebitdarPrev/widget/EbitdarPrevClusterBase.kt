/*
 * Serializable holder for the optional has_detail flag, which is null when the JSON lacks it.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevClusterBase(
    @SerialName("has_detail")
    val hasDetail: Boolean? = null,
)
