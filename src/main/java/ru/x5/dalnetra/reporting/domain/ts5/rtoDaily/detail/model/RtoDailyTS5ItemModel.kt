/*
 * One table row, keyed by an hours period, with three Top integers; every field is nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

data class RtoDailyTS5ItemModel(
    val hoursPeriod: String?,
    val turnoverVat: Double?,
    val traffic: Int?,
    val averageCheck: Double?, 
    val turnoverTop: Int?, 
    val trafficTop: Int?, 
    val averageTop: Int? 
)
