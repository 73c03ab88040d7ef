/*
 * Holds one header cell's optional title resource and optional sort order, both null by default.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.state

import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder

data class TableHeaderCellUIState(
    val title: StringResource? = null,
    val sort: UISortOrder? = null,
) {
}
