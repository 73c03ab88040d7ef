/*
 * Holds a private string constant whose value equals its own name.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

private const val LIST_CHILD = "LIST_CHILD"
