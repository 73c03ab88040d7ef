/*
 * Serializable holder for an optional base section; a missing key decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import kotlinx.serialization.Serializable

@Serializable
data class EbitdarPrevClusterConfig(
    val base: EbitdarPrevClusterBase? = null,
)
