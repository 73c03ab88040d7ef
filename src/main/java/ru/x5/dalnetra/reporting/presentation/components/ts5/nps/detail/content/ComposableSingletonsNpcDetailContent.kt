/*
 * Compose previews for the NPS detail screen. NpcWidgetPreview renders a BackDetailBlock titled
 * with the widget name string resource for WidgetType.NPS_TS5. The five @Preview functions each
 * pass one header state and one table state to NpcDetailContentPreview: loaded, loading, empty
 * table, header error and table error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailTableState

@Composable
fun NpcWidgetPreview(){
    // The empty trailing lambda passes no content to BackDetailBlock.
    BackDetailBlock(stringResource(Res.string.npc_widget_name), WidgetType.NPS_TS5){}
}

@Preview
@Composable
private fun NpcDetailContentLoadedPreview() = NpcDetailContentPreview(
    header = previewNpcHeaderState(),
    table = previewNpcTableState()
)

@Preview
@Composable
private fun NpcDetailContentLoadingPreview() = NpcDetailContentPreview(
    header = NpcDetailHeaderState.Loading,
    table = NpcDetailTableState.Loading
)

@Preview
@Composable
private fun NpcDetailContentEmptyPreview() = NpcDetailContentPreview(
    header = previewNpcHeaderState(),
    table = NpcDetailTableState.Empty
)

/**
 * Pairs the header Error with an Empty table rather than a table Error, so the header failure is
 * previewed apart from the table failure covered below.
 */
@Preview
@Composable
private fun NpcDetailContentErrorHeaderPreview() = NpcDetailContentPreview(
    header = NpcDetailHeaderState.Error,
    table = NpcDetailTableState.Empty
)

@Preview
@Composable
private fun NpcDetailContentErrorTablePreview() = NpcDetailContentPreview(
    header = previewNpcHeaderState(),
    table = NpcDetailTableState.Error
)
