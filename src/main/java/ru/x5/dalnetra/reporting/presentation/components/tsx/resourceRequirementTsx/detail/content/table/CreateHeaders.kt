/*
 * Builds the header row for a two-column detail table. Each column is a fixed-width cell whose
 * content lambda draws a header cell with a localized title, styled by the given widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_column_position
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_column_value
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

@Composable
internal fun createHeaders(
    widgetType: WidgetType
): List<List<CellContentInfo>> {
    // Order matters here. Index 0 is the 200 dp position column and index 1 is the 120 dp value
    // column. Both lambdas ignore their two arguments, so the headers never vary by cell.
    val headers = listOf(
        cellContent(width = 200.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.resource_requirement_tsx_detail_column_position),
                widgetType = widgetType
            )
        },
        cellContent(width = 120.dp) { _, _ ->
            TableHeaderCell(
                title = stringResource(Res.string.resource_requirement_tsx_detail_column_value),
                widgetType = widgetType
            )
        }
    )

    // The return type is a list of rows, so the single header row is wrapped in an outer list.
    return listOf(
        headers
    )
}
