/*
 * Pairs a plu string with a new quantity, which defaults to 0.0.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics

class IncidentAnalyticsItem(
    val plu: String,
    val newQuantity: Double = 0.0,
)
