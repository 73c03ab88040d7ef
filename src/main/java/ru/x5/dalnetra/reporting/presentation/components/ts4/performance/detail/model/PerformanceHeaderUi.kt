/*
 * Holds header values ready for display. retHhPrc stays a RawDouble while every other field is a
 * String.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model

import ru.x5.dalnetra.analytics.common.noData.RawDouble
import ru.x5.dalnetra.analytics.common.noData.toUi

/**
 * updatedAt is the only field with a default, so callers may omit it.
 */
data class PerformanceHeaderUi(
    val numberWeek: String,
    val retHhPrc: RawDouble,
    val retHhPrcColor: String,
    val retHhFact: String,
    val retHhPlan: String,
    val factRet: String,
    val hhFact: String,
    val updatedAt: String = "".toUi(),
    val week: String
)
