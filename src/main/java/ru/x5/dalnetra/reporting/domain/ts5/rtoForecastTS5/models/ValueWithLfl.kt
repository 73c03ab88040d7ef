/*
 * Pairs a nullable value with a nullable lfl number, and either can be absent on its own.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models

data class ValueWithLfl(
    val value: Float?,
    val lfl: Float?
)
