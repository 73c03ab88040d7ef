/*
 * Declares a file-private constant with the filter child context key.
 */
@file:JvmName("ReportListComponentKt")

package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list

private const val FILTER_CHILD = "FILTER_CHILD"
