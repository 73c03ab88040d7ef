/*
 * Holds one table row as display strings: rounded values, a signed percentage and period labels.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model

data class PerformanceCategoryUI(
    val retFact: String,
    val hhFact: String,
    val retHhFact: String,
    val retHhPlan: String,
    val retHhPrc: String,
    val period: String,
    val periodDay: String
)
