/*
 * Groups three integers: fact, plan and pct, with no enforced relation between them.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

data class FactPlanParams(
    val fact: Int,
    val plan: Int,
    val pct: Int
)
