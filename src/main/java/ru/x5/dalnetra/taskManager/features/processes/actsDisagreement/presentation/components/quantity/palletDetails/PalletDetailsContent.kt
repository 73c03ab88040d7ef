/*
 * Draws the pallet details screen of a disagreement act in Compose. It has a top bar with back
 * navigation and a search field, a scan button and a list of the pallet's positions.
 * PalletDetailsComponent.Content reads the component's uiState and passes it down to
 * ScreenContent, together with messageHostState and postIntent. Every user action goes back up
 * only as an Intent, and the only state these composables keep themselves is whether the sort
 * sheet is open. The body is chosen from state.searchResultType: a list with a counting header, or
 * one of two empty-state messages. The whole screen sits inside a full-screen loader that follows
 * state.isLoading.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.composables.ActPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__enter_at_least_two_characters
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__found
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__nothing_found
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__palette
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_sort_type_discrepancy
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__quantity_sort_type_product_unit
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__positions_on_pallet
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.SearchResultType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.SortType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.sort.ActPositionListSortBottomSheet

internal val palletDetailsArrowLeftIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
}

internal val palletDetailsSearchIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.search)
}

/**
 * The sort icon and its label share this 16 dp value. Both sit at the end of one Box, so the label
 * is padded 16 dp from the end to leave exactly the icon's width free instead of drawing over it.
 */
private val IconSmall = 16.dp

/**
 * Connects the component to the screen: ScreenMviComponentContent provides uiState and
 * messageHostState in its scope, and the screen below only ever sees a plain State value and an
 * intent callback.
 */
@Composable
internal fun PalletDetailsComponent.Content(
    modifier: Modifier = Modifier
) = ScreenMviComponentContent {
    ScreenContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = remember(this@Content) { this@Content::postIntent },
        modifier = modifier
    )
}

@Composable
private fun ScreenContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // While state.isLoading is true the loader covers the whole Scaffold, including the top bar
    // and the scan button.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        Scaffold(
            topBar = { TopBar(state, onIntent) },
            snackbarHost = { AuraMessageHost(messageHostState) },
            floatingActionButton = {
                LegacyFloatingActionButton(
                    icon = HaloIcons.X24.scannerBarcodeRay,
                    onClick = { onIntent(Intent.OpenScan) },
                )
            },
            containerColor = HaloTheme.colors.background,
        ) { contentPadding ->
            val listState = rememberLazyListState()

            when (state.searchResultType) {
                // FOUND and NO_SEARCH share one list layout and differ only in the header item.
                SearchResultType.FOUND,
                SearchResultType.NO_SEARCH,
                    -> {
                    LazyColumn(
                        modifier = Modifier
                            .imePadding()
                            .padding(contentPadding)
                            .fillMaxSize(),
                        state = listState
                    ) {
                        // The header is the first lazy item rather than a fixed element, so it
                        // scrolls away with the positions.
                        item {
                            when (state.searchResultType) {
                                // Inside this branch only NO_SEARCH and FOUND can occur, so the
                                // else case means FOUND and shows the result count instead of the
                                // sort control.
                                SearchResultType.NO_SEARCH -> Header(state, onIntent)
                                else -> SearchHeader(state)
                            }
                        }

                        // Each position is drawn in the same card and wrapped with a divider and
                        // spacing below it.
                        items(state.positions) { position ->
                            ItemDecoration {
                                PositionItem(
                                    position = position,
                                    state = state,
                                    onIntent = onIntent
                                )
                            }
                        }
                    }
                }

                // A search that matched nothing replaces the list with a message and a
                // crossed-search icon across the whole content area.
                SearchResultType.NOT_FOUND -> {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_acts_disagreement__nothing_found),
                        icon = HaloIcons.X24.searchCrossed,
                        modifier = Modifier.fillMaxSize(),
                        textColor = HaloTheme.colors.surfaceContainerHigh
                    )
                }

                // When the query is too short, a text-only message is shown instead of the list,
                // and the list is not composed at all.
                SearchResultType.NOT_ENOUGH_CHARACTERS -> {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_acts_disagreement__enter_at_least_two_characters),
                        modifier = Modifier.fillMaxSize(),
                        textColor = HaloTheme.colors.surfaceContainerHigh
                    )
                }
            }
        }
    }
}

@Composable
private fun Header(
    state: State,
    onIntent: (Intent) -> Unit
) {
    // Sheet visibility is local UI state, not part of State. Because it lives in the lazy header
    // item, it exists only while that item stays in composition.
    var isShowSort by remember { mutableStateOf(false) }

    if (isShowSort) {
        // Choosing a sort only sends SelectSort; the sheet itself stays open until it calls
        // onDismiss, and the selected mark follows state.sortType once the component updates it.
        ActPositionListSortBottomSheet(
            selectedType = state.sortType,
            onSelect = { onIntent(Intent.SelectSort(it)) },
            onDismiss = { isShowSort = false },
        )
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The header count is state.positions.size passed as the format argument and then
        // uppercased. For 12 positions the resource is formatted with 12 and the whole text is
        // shown in capitals.
        Text(
            text = stringResource(
                Res.string.features_processes_acts_disagreement__positions_on_pallet,
                state.positions.size
            ).uppercase(),
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.outlineVariant
        )

        // Tapping anywhere on the icon and label area opens the sort sheet.
        Box(
            modifier = Modifier
                .clickable { isShowSort = true },
            contentAlignment = Alignment.CenterEnd
        ) {
            // The start padding sits inside the fixed 16 dp size, so the drawn glyph is smaller
            // than 16 dp.
            Icon(
                imageVector = HaloIcons.X24.sorting,
                modifier = Modifier
                    .size(IconSmall)
                    .padding(start = HaloTheme.spacings.m2),
                tint = HaloTheme.colors.surfaceContainerHigh,
            )

            Text(
                text = when (state.sortType) {
                    SortType.DISCREPANCY -> stringResource(Res.string.features_acts_disagreement__quantity_sort_type_discrepancy)
                    SortType.PRODUCT_UNIT -> stringResource(Res.string.features_acts_disagreement__quantity_sort_type_product_unit)
                },
                modifier = Modifier.padding(end = IconSmall),
                style = HaloTheme.typography.labelMedium,
                color = HaloTheme.colors.outlineVariant
            )

        }
    }
}

/**
 * Shown in place of the sort header once a search has results. It repeats the same spacing and row
 * padding so the list does not shift between the two headers.
 */
@Composable
private fun SearchHeader(
    state: State
) {
    Spacer(Modifier.height(HaloTheme.spacings.m4))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The count is appended after the uppercased label rather than formatted into the
        // resource. Three results give the label, a space and "3".
        Text(
            text = stringResource(
                Res.string.features_acts_disagreement__found
            ).uppercase() + " " + state.positions.size,
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.outlineVariant
        )
    }
}

/**
 * Shared wrapper for list rows: the row content, a divider, then an m4 gap before the next row.
 */
@Composable
internal fun ItemDecoration(item: @Composable () -> Unit) {
    Column {
        item()
        LegacyContentDivider()
        Spacer(Modifier.height(HaloTheme.spacings.m4))
    }
}

@Composable
private fun TopBar(state: State, onIntent: (Intent) -> Unit) {
    // The surface background covers both the top bar and the pallet info lines under it, so they
    // read as one block.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
    ) {
        HaloTopBar(
            title = stringResource(Res.string.features_acts_disagreement__palette, state.data?.palletNumber.orEmpty()),
            navigationIcon = {
                HaloIconButton(
                    onClick = { onIntent(Intent.BackClick) },
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack)
                }
            },
            actions = {
                if (state.isSearchOpen.not()) {
                    HaloIconButton(
                        onClick = { onIntent(Intent.ToggleSearch) },
                    ) {
                        Icon(imageVector = HaloIcons.X24.search)
                    }
                }
            },
            showExtension = state.isSearchOpen,
            extension = {
                HaloTopBarSearchExtension(
                    input = state.searchQuery,
                    onInputChange = { onIntent(Intent.SearchQueryChange(it)) },
                    onClose = { onIntent(Intent.CloseSearch) },
                )
            }
        )

        // With search open, the pallet number, TTN and supplier are repeated under the bar, since
        // the search field now fills the bar. Nothing is shown here while state.data is null.
        if (state.isSearchOpen) {
            state.data?.let { data ->
                Column(
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .padding(bottom = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
                ) {
                    Text(
                        text = "№" + data.palletNumber,
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.outlineVariant
                    )
                    Text(
                        text = stringResource(
                            Res.string.features_processes_acts_disagreement__ttn_number_short_format,
                            data.ttnNumber
                        ),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.outlineVariant
                    )
                    // The supplier line is left out entirely when supplierName is null, so the
                    // block then has only two lines.
                    data.supplierName?.let { supplierName ->
                        Text(
                            text = supplierName,
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.outlineVariant
                        )
                    }
                }
            }
        }
    }
}

// A position of the pallet: the act's position card, opening the position's details.
@Composable
private fun PositionItem(
    position: PalletPosition,
    state: State,
    onIntent: (Intent) -> Unit,
) {
    // The current search query is passed on so the card can mark matching text. Tapping a card
    // sends OnPositionClicked with only the position's id.
    ActPosition(
        item = position,
        highlightString = state.searchQuery,
        modifier = Modifier.clickable { onIntent(Intent.OnPositionClicked(position.id)) },
        photoClick = {},
    )
}
