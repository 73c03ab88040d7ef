/*
 * Reports whether the table, header or chart section is in its Error state; weeks state isn't
 * checked.
 */
@file:JvmName("MetricHealthStateKt")

package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

fun MetricHealthState.isSomeError() = tableState is MetricHealthTableState.Error
        || headerState is MetricHealthHeaderState.Error
        || chartState is MetricHealthChartState.Error
