package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

/**
 * Name used for the list child; its value matches its own name.
 */
private const val LIST_CHILD: String = "LIST_CHILD"
