package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

/**
 * Marker type bounding ColumnType in table states and sorting.
 */
interface UIDetailTableColumn
