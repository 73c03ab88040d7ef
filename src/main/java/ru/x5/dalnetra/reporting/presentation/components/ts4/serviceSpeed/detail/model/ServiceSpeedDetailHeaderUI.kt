/*
 * Holds the detail header's values as ready-to-show strings, so any number or date formatting
 * happens before it is built.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model

data class ServiceSpeedDetailHeaderUI(
    val periodDate: String,
    val periodDateYesterday: String,
    val scanSpeed: String,
    val scanSpeedPlan: String,
    val scanSpeedIncreasePct: String,
)
