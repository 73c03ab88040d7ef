/*
 * Renders the screen for searching pallets by PLU codes: a top bar with back navigation, a scan
 * button, and either an empty prompt or a list. The list shows the entered codes as removable
 * chips, the number of pallets found and the pallets themselves. The component extension reads the
 * current state and sends every user action back as an Intent through postIntent.
 * SearchPalletContent keeps no state of its own apart from the list scroll position. Which branch
 * is drawn depends only on whether state.searchPlu is empty, and state.pallets is read only inside
 * the non-empty branch.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu_colon
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__pallet_found
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__scan_products_to_search_pallets
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__search_pallets_by_plu
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__search_shows_pallets_contain_all_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyTextChip
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.URight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.PalletDataUi
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.Pallet

@Composable
fun SearchPalletComponent.Content(modifier: Modifier = Modifier) {
    ScreenMviComponentContent {
        // uiState.value is read inside the composable, so each new state recomposes the content
        // below with it.
        val state = uiState.value
        // ::postIntent hands the component's intent handler down as the callback, so every tap in
        // this file ends up as an Intent posted to the component.
        SearchPalletContent(
            state = state,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun SearchPalletContent(
    state: SearchPalletComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (SearchPalletComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole scaffold is the loader's content, with visibility tied to state.isLoading; the
    // caller's modifier is applied to the loader rather than to the Scaffold.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_acceptance__search_pallets_by_plu),
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(SearchPalletComponent.Intent.BackClick) }
                        ) {
                            arrowLeftIcon()
                        }
                    }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            floatingActionButton = {
                FloatingActionButton(
                    containerColor = HaloTheme.colors.primary,
                    onClick = { onIntent(SearchPalletComponent.Intent.OpenScan) },
                ) {
                    Icon(
                        HaloIcons.X24.ScannerBarcodeRay,
                        null,
                    )
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
            content = { paddingValues ->
                val searchPluItems = state.searchPlu
                if (searchPluItems.isNotEmpty()) {
                    // The state is remembered only while this branch is composed. If searchPlu
                    // becomes empty and is filled again, a new state is created and scrolling
                    // starts from the top.
                    val lazyListState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        state = lazyListState,
                    ) {
                        // Everything sits in a single lazy item, so the hint, chips, counter and
                        // pallets scroll as one block and all pallet rows are composed together
                        // rather than lazily.
                        item {
                            Column {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(HaloTheme.spacings.m4)
                                        .clip(HaloTheme.shapes.small)
                                        .background(HaloTheme.colors.surfaceContainerHigh)
                                ) {
                                    Text(
                                        text = stringResource(Res.string.features_acceptance__search_shows_pallets_contain_all_plu),
                                        modifier = Modifier.padding(
                                            horizontal = HaloTheme.spacings.m12,
                                            vertical = HaloTheme.spacings.m8,
                                        ),
                                        color = HaloTheme.colors.onSurfaceVariant,
                                        style = HaloTheme.typography.bodyMedium,
                                    )
                                }
                                // Each chip's close action posts PluDelete with that chip's code;
                                // if the resulting state has an empty searchPlu, the screen
                                // switches to the empty-state branch.
                                PluChipsList(
                                    searchPluItems = searchPluItems,
                                    onPluDelete = { plu -> onIntent(SearchPalletComponent.Intent.PluDelete(plu)) },
                                )
                                // The counter is shown whenever there is at least one code, even
                                // with no matches. For example, with two codes and no matching
                                // pallets it shows the found string formatted with 0. The whole
                                // formatted string is upper-cased, not only the argument.
                                Text(
                                    text = stringResource(Res.string.features_acceptance__pallet_found, state.pallets.size)
                                        .uppercase(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = HaloTheme.spacings.m8,
                                            top = HaloTheme.spacings.m12,
                                            end = HaloTheme.spacings.m8,
                                            bottom = HaloTheme.spacings.m8,
                                        ),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.labelMedium,
                                )
                                // Rows are drawn only when there are matches. The trailing empty
                                // lambda is the onDeleteClick argument, so delete actions raised
                                // by Pallet do nothing on this screen.
                                if (state.pallets.isNotEmpty()) {
                                    PalletsList(
                                        pallets = state.pallets,
                                        onPalletClick = { id -> onIntent(SearchPalletComponent.Intent.PalletClick(id)) },
                                    ) { }
                                }
                            }
                        }
                    }
                } else
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_acceptance__scan_products_to_search_pallets),
                        modifier = Modifier.fillMaxSize(),
                        icon = HaloIcons.X24.ScannerBarcodeRay,
                    )
            },
        )
    }
}

/**
 * Lays out a label followed by one chip per code, wrapping onto new rows when the width runs out.
 * Spacing between chips and between rows is the same m2 step.
 */
@Composable
private fun PluChipsList(
    searchPluItems: List<String>,
    onPluDelete: (String) -> Unit,
) {
    FlowRow(
        modifier = Modifier
                .background(HaloTheme.colors.surfaceContainerLowest)
                .padding(HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The label is the first child of the FlowRow, so it comes before the first chip and wraps
        // together with the chips. Its top padding shifts it down relative to them.
        Text(
            text = stringResource(Res.string.features_acceptance__plu_colon),
            modifier = Modifier.padding(top = HaloTheme.spacings.m4),
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.labelMedium,
        )
        // Chips follow the list order by position. Every chip is shown selected, a tap on its body
        // does nothing, and only the close icon reports the code back. Duplicate codes give
        // duplicate chips, and a delete passes the code string rather than its index.
        searchPluItems.forEach { plu ->
            LegacyTextChip(
                text = AnnotatedString(plu),
                onClick = { },
                selected = true,
                selectedActionIcon = HaloIcons.X16.close,
                onAction = { onPluDelete(plu) },
                colors = LegacyChipDefaults.legacyTextChipSingleChoiceColors(),
            )
        }
    }
}

/**
 * Draws pallets as full-width rows in a plain Column. Each row has the Pallet card taking the free
 * width and a trailing icon, and rows are separated by dividers.
 */
@Composable
private fun PalletsList(
    pallets: List<PalletDataUi>,
    onPalletClick: (Long) -> Unit,
    onDeleteClick: (Long) -> Unit,
) {
    Column(Modifier.background(HaloTheme.colors.surface)) {
        pallets.forEachIndexed { index, data ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the card all the width left after the icon column, so the icon
                // stays at the right edge whatever the card contains.
                Column(Modifier.weight(1f)) {
                    // onDeleteClick is passed straight through, while onPalletClick is wrapped to
                    // forward the id it receives.
                    Pallet(
                        data = data,
                        onDeleteClick = onDeleteClick,
                        onPalletClick = { id -> onPalletClick(id) },
                    )
                }
                // The icon column is centred vertically, overriding the row's Top alignment that
                // the card keeps.
                Column(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = HaloTheme.spacings.m4)
                ) {
                    Icon(
                        HaloIcons.X24.URight,
                        null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
            // Dividers go only between rows. For three pallets, indices 0 and 1 get one each and
            // the last gets none, giving two dividers; a single pallet gets none.
            if (index != pallets.size - 1)
                LegacyContentDivider(startIndent = HaloTheme.spacings.m4)
        }
    }
}
