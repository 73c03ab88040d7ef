/*
 * Holds one header cell's optional title resource and optional sort order; either stays null when
 * absent.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class TableHeaderCellUIState(
    val title: StringResource? = null,
    val sort: UISortOrder? = null,
)
