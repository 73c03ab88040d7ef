package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__cd_filter
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__no_seal_actions
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_actions_not_sent
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_scan_install_title
import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.features_processes_sealing__seal_scan_remove_title

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent.State

@Composable
fun SealingActionsComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        SealingActionsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun SealingActionsContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered here, outside the loader's content lambda, so it is not created
    // inside that content.
    val listState = rememberLazyListState()
    val sealActionsByDate = state.sealActionsByDate

    LegacyFullScreenLoader(state.isLoading, modifier) {
        Scaffold(
            topBar = { TopBar(state = state, onIntent = onIntent) },
            snackbarHost = { AuraMessageHost(messageHostState) },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                state = listState,
            ) {
                // The fixed keys keep the remove and install buttons as the first two rows
                // whatever the grouped data holds.
                item(key = SEAL_REMOVE_KEY) {
                    RemoveSealButton(onIntent)
                }

                item(key = SEAL_INSTALL_KEY) {
                    InstallSealButton(onIntent)
                }

                sealActionsByDate.forEach { (date, sealActionsOfDate) ->
                    item(key = "$SEAL_OPERATIONS_HEADER_KEY_PREFIX$date") {
                        // The header count is the size of the same list rendered just below it.
                        ActionsHeader(date, sealActionsOfDate.size)
                    }

                    items(
                        sealActionsOfDate,
                        key = { "$SEAL_ACTION_KEY_PREFIX${it.id}" },
                    ) {
                        SealingActionItem(it, onIntent)
                    }
                }
            }

            // This Box shares the Scaffold content slot with the list and is layered over it, so
            // the message is centred in the whole area while the two buttons stay in the list.
            if (sealActionsByDate.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center,
                ) {
                    EmptySealActionsState()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    state: State,
    modifier: Modifier = Modifier,
    onIntent: (Intent) -> Unit,
) {
    Column {
        TopAppBar(
            title = { Text("Пломбирование") },
            navigationIcon = {
                IconButton(
                    onClick = { onIntent(SealingActionsComponent.Intent.BackClick) },
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Назад",
                    )
                }
            },
            actions = {
                IconButton(
                    onClick = { onIntent(Intent.FilterClick) },
                ) {
                    // Рисуем точку над иконкой фильтра, когда фильтр активен.
                    Box(contentAlignment = Alignment.TopStart) {
                        Icon(
                            imageVector = HaloIcons.X24.filter,
                            contentDescription = stringResource(Res.string.features_processes_sealing__cd_filter),
                            tint = if (state.isFilterActive) {
                                HaloTheme.colors.primary
                            } else {
                                HaloTheme.colors.onSurface
                            },
                        )
                        if (state.isFilterActive) {
                            // The order of modifiers matters. Padding comes before background, so
                            // the 8dp dot sits 2dp inside the icon's top-right corner instead of
                            // touching its edge.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(2.dp)
                                    .background(HaloTheme.colors.error, CircleShape)
                                    .size(8.dp),
                            )
                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = HaloTheme.colors.surface,
                titleContentColor = HaloTheme.colors.onSurface,
            ),
        )

        // The banner is inside the topBar slot, so it stays fixed under the app bar while the list
        // scrolls.
        if (state.isPendingBannerVisible) {
            PendingSealActionsBanner(
                pendingCount = state.pendingSealCount,
                onSendClick = { onIntent(Intent.SendPendingSealsClick) },
            )
        }
    }
}

@Composable
private fun PendingSealActionsBanner(
    pendingCount: Int,
    onSendClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.errorContainer)
            .padding(horizontal = HaloTheme.spacings.m6, vertical = HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is passed twice: the first picks the plural form and the second fills the
        // number into the text.
        Text(
            text = pluralStringResource(
                Res.plurals.features_processes_sealing__seal_actions_not_sent,
                pendingCount,
                pendingCount,
            ),
            color = HaloTheme.colors.onErrorContainer,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f),
        )
        // The spacer keeps a gap between the text and the button even when the text takes all of
        // its weighted width.
        Spacer(modifier = Modifier.size(HaloTheme.spacings.m4))
        TextButton(onClick = onSendClick) {
            Text("Отправить")
        }
    }
}

@Composable
private fun RemoveSealButton(onIntent: (Intent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable { onIntent(Intent.RemoveSealClicked) }
            .border(1.dp, HaloTheme.colors.outline)
            .padding(horizontal = HaloTheme.spacings.m6, vertical = HaloTheme.spacings.m12),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = stringResource(Res.string.features_processes_sealing__seal_scan_remove_title).uppercase(),
            color = HaloTheme.colors.primary,
            style = HaloTheme.typography.labelLarge,
        )
    }
}

@Composable
private fun InstallSealButton(onIntent: (Intent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .clickable { onIntent(Intent.InstallSealClicked) }
            .border(1.dp, HaloTheme.colors.outline)
            .padding(horizontal = HaloTheme.spacings.m6, vertical = HaloTheme.spacings.m12),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = stringResource(Res.string.features_processes_sealing__seal_scan_install_title).uppercase(),
            color = HaloTheme.colors.primary,
            style = HaloTheme.typography.labelLarge,
        )
    }
}

@Composable
private fun ActionsHeader(date: LocalDateTime, count: Int) {
    // LocalDateTime.toString() gives ISO-8601 text, so its first 10 characters are the
    // year-month-day part and the time of day is dropped from the header.
    val dateString = date.toString().substring(0, 10) // without time
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceVariant)
            .padding(horizontal = HaloTheme.spacings.m6, vertical = HaloTheme.spacings.m3),
    ) {
        Text(
            text = "$dateString $count",
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.titleSmall,
        )
    }
}

@Composable
private fun EmptySealActionsState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = HaloIcons.X24.box,
            modifier = Modifier.size(24.dp),
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = stringResource(Res.string.features_processes_sealing__no_seal_actions),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

private const val SEAL_INSTALL_KEY = "seal_install"
private const val SEAL_REMOVE_KEY = "seal_remove"
/**
 * The two prefixes keep header keys and item keys in separate namespaces, so an item id can never
 * equal a header's date text. LazyColumn throws on a duplicate key.
 */
private const val SEAL_OPERATIONS_HEADER_KEY_PREFIX = "seal_operations_header_"
private const val SEAL_ACTION_KEY_PREFIX = "seal_operation_"
