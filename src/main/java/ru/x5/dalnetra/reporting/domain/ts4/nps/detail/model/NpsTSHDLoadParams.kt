/*
 * Holds nullable start and end date strings plus an optional sort that defaults to null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model

data class NpsTSHDLoadParams(
    val startDt: String?,
    val endDt: String?,
    val sort: NpsTSHDSort? = null
)
