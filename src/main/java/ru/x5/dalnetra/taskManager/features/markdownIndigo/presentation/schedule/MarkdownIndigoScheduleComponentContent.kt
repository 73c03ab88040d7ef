package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_schedule
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__empty_items_description
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__empty_items_title
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__friday_short
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__monday_short
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__thursday_short
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__tuesday_short
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__wednesday_short

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.emptyScreen.HaloEmptyScreen
import ru.x5.dalnetra.aura.common.ui.ds.components.emptyScreen.HaloEmptyScreenState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.text.asTextRes
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.model.DataCellItem

@Deprecated("")
@Composable
public fun MarkdownIndigoScheduleComponent.Content() {
    ScreenMviComponentContent {
        MarkdownIndigoStateHistoryContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = ::postIntent,
        )
    }
}

@Composable
private fun MarkdownIndigoStateHistoryContent(
    uiState: MarkdownIndigoScheduleComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (MarkdownIndigoScheduleComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
    ) {
        // System bar and keyboard insets are applied to the Scaffold itself, and the Scaffold's
        // own paddings are passed on as the list's contentPadding. Together they keep the first
        // and last rows clear of the top bar, navigation bar and keyboard.
        Scaffold(
            modifier = modifier.navigationBarsPadding().imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_markdown_indigo__application_schedule),
                    navigationIcon = {
                        HaloIconButton(onClick = { onIntent(MarkdownIndigoScheduleComponent.Intent.Back) }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    }
                )
            },
            snackbarHost = {
                AuraMessageHost(hostState = auraMessageHostState)
            },
        ) { paddings ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddings,
            ) {

                // As a plain item rather than a sticky header, the weekday row scrolls away with
                // the schedule rows.
                item {
                    HeaderWeekRow()
                }

                // The header row is emitted before this check, so the weekday labels stay visible
                // even when there are no items and the empty screen appears beneath them inside
                // the same list.
                if (uiState.items.isEmpty()) {
                    item {
                        HaloEmptyScreen(
                            emptyScreenState = HaloEmptyScreenState(
                                title = Res.string.features_markdown_indigo__empty_items_title.asTextRes(),
                                description = Res.string.features_markdown_indigo__empty_items_description.asTextRes(),
                            )
                        )
                    }
                } else {
                    // Each element of uiState.items becomes one list row. An empty list is handled
                    // by the branch above instead.
                    items(uiState.items) { item ->
                        ScheduleWeekRow(item = item)
                    }
                }
            }
        }
    }
}

@Composable
internal fun getHeaderItems(): List<DataCellItem> = listOf(
    DataCellItem(text = stringResource(Res.string.features_markdown_indigo__monday_short)),
    DataCellItem(text = stringResource(Res.string.features_markdown_indigo__tuesday_short)),
    DataCellItem(text = stringResource(Res.string.features_markdown_indigo__wednesday_short)),
    DataCellItem(text = stringResource(Res.string.features_markdown_indigo__thursday_short)),
    DataCellItem(text = stringResource(Res.string.features_markdown_indigo__friday_short)),
)
