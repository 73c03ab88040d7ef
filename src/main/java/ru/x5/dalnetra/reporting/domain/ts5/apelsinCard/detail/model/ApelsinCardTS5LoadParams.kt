/*
 * Holds the optional startDt, endDt and sap strings, each of which defaults to null when omitted.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model

data class ApelsinCardTS5LoadParams(
    val startDt: String? = null,
    val endDt: String? = null,
    val sap: String? = null
)
