/*
 * Bundles the optional detail query filters, each defaulting to null when omitted.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model

data class ApelsinCardTSXLoadParams(
    val startDt: String? = null,
    val endDt: String? = null,
    val sap: String? = null,
)
