/*
 * Renders a component's state history screen. The Content extension binds the component's UI
 * state, message host and intent posting to a private stateless composable. That composable passes
 * a Scaffold to the loader with the loading flag. The Scaffold has a top bar with a back button
 * and a snackbar host for messages. Its body shows one of three things: an error text, an
 * empty-history text, or a lazy list with one row per history item. Each row shows the state name,
 * colored by its state type, and the date and time. Back is the only intent this screen sends.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_state
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__in_str
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__state_history_empty

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper.StateTypeToColorMapper

@Deprecated(message = "")
@Composable
fun MarkdownIndigoStateHistoryComponent.Content() {
    // The component is passed to ScreenMviComponentContent, and the lambda reads its state and
    // message host inside that scope.
    ScreenMviComponentContent(this) {
        // The onIntent reference is remembered with the component as the key. The same function
        // object is then reused across recompositions, so the child doesn't get a new lambda each
        // time.
        MarkdownIndigoStateHistoryContent(
            uiState = uiState.value,
            auraMessageHostState = messageHostState,
            onIntent = remember(this@Content) { this@Content::postIntent },
        )
    }
}

/**
 * Takes plain state and a callback rather than the component, so it depends only on values and can
 * be called with any State.
 */
@Composable
@Suppress("InputParameterNaming")
private fun MarkdownIndigoStateHistoryContent(
    uiState: MarkdownIndigoStateHistoryComponent.State,
    auraMessageHostState: AuraMessageHostState,
    onIntent: (MarkdownIndigoStateHistoryComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole Scaffold is the loader's content, and uiState.loading is the flag that drives it.
    LegacyFullScreenLoader(uiState.loading) {
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding(),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_markdown_indigo__application_state),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(MarkdownIndigoStateHistoryComponent.Intent.Back) },
                        ) {
                            // contentDescription is null, so accessibility services don't describe
                            // the icon.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            snackbarHost = { AuraMessageHost(auraMessageHostState) },
        ) { paddingValues ->
            when {
                // The branches are checked in order, so an error takes precedence over the
                // history. The empty text appears only when error is null and the list has no
                // items.
                uiState.error != null -> {
                    // This Box and the empty-state Box apply only the m8 spacing and not the
                    // Scaffold's paddingValues.
                    Box(
                        modifier = Modifier.fillMaxSize().padding(HaloTheme.spacings.m8),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The null check in the branch condition lets error be passed directly as
                        // non-null text.
                        Text(
                            text = uiState.error,
                            color = HaloTheme.colors.error,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }

                // An empty list with no error shows the localized empty-history message instead of
                // an empty LazyColumn.
                uiState.historyItems.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(HaloTheme.spacings.m8),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(Res.string.features_markdown_indigo__state_history_empty),
                            color = HaloTheme.colors.onSurfaceVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }

                else -> {
                    // paddingValues keeps the list clear of the top bar and the other Scaffold
                    // slots.
                    Box(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The list gets m8 padding inside the Scaffold padding, and rows are
                        // separated by m6.
                        LazyColumn(
                            modifier = Modifier.padding(HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                        ) {
                            // Keys combine stateId with the position, since a state may recur in the
                            // history and LazyColumn throws on duplicate keys.
                            // Stable keys also keep a row's state attached to its item when the
                            // list changes.
                            itemsIndexed(
                                items = uiState.historyItems,
                                key = { index, item -> "${item.stateId}_$index" },
                            ) { _, item ->
                                MarkdownApplicationStateItemRow(
                                    item = item,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one history entry in a single line, name on the left and timestamp on the right.
 */
@Composable
private fun MarkdownApplicationStateItemRow(
    item: MarkdownApplicationStateItem,
) {
    // SpaceBetween places the name at the start and the date at the end. CenterVertically aligns
    // them when their text styles differ in height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m8,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The text color comes from StateTypeToColorMapper applied to the item's state type.
        Text(
            text = item.stateName,
            color = StateTypeToColorMapper(item.stateType),
            style = HaloTheme.typography.bodyLarge,
        )
        // The date is shown in a smaller style than the name, in the muted onSurfaceVariant color.
        DateText(item.date)
    }
}

@Composable
private fun DateText(localDateTime: LocalDateTime) {
    // The date part and the time part of the LocalDateTime are formatted separately, each with its
    // own LocalDateTimeFormat pattern.
    val date = LocalDateTimeFormat.dd_MM_yyyy.format(localDateTime.date)
    val time = LocalDateTimeFormat.hh_mm.format(localDateTime.time)
    // The result has the form "date connector time", with single spaces around the localized
    // connector string from resources.
    val dateTimeText = "$date ${stringResource(Res.string.features_markdown_indigo__in_str)} $time"
    Text(
        text = dateTimeText,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodyMedium,
    )
}
