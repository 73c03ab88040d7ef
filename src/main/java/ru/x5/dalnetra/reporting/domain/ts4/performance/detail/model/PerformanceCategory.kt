/*
 * Holds one row of performance figures; every field is nullable, so absent values stay null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

data class PerformanceCategory(
    val retFact: Double?,
    val hhFact: Double?,
    val retHhFact: Double?,
    val retHhPlan: Double?,
    val retHhPrc: Double?,
    val period: String?,
    val periodDay: String?
)
