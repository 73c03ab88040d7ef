package ru.x5.dalnetra.aura.sap.features.policeReports.data.repository

/**
 * Kept as a string so the leading zero survives; visible only in this file.
 */
private const val DEFAULT_INCIDENT_TYPE = "01"
