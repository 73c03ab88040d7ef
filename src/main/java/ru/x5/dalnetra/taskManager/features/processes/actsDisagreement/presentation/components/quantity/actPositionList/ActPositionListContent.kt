/*
 * Shows one act's positions as a scrollable list, under a top bar with the act number, a back
 * button and a message host. Content passes the component's current State, its message host state
 * and its postIntent to ScreenContent, so every user action leaves this code only as an Intent.
 * ScreenContent keeps one piece of local state, the flag that shows the sort bottom sheet. Picking
 * a sort type posts SortSettingsResult, and the list is then drawn in the order the new State
 * supplies. Each position is mapped to a pallet position, drawn by ActPosition, and followed by a
 * divider and a spacer.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActPositionListPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.mapper.ActPositionListPositionToPalletPositionMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.composables.ActPosition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_position_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_sort_type_discrepancy
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__quantity_sort_type_product_unit
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__positions_count

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActWithPositionList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.sort.ActPositionListSortBottomSheet

@Composable
internal fun ActPositionListComponent.Content(modifier: Modifier = Modifier) {
    // uiState.value is read here and passed down whole, so ScreenContent works only on the State
    // it is given, and postIntent is bound as a method reference so child callbacks need no
    // component reference.
    ScreenMviComponentContent(this) {
        ScreenContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@Composable
private fun ScreenContent(
    state: ActPositionListComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (ActPositionListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The flag uses plain remember, not component State, so the component never learns the sheet
    // is open, and the flag resets to hidden if this composition is recreated.
    var isShowSort by remember { mutableStateOf(false) }
    if (isShowSort) {
        // onSelect only posts the chosen type; isShowSort is cleared only through onDismiss, so
        // the sheet hides only when it calls onDismiss itself.
        ActPositionListSortBottomSheet(
            selectedType = state.sortType,
            onSelect = { onIntent(ActPositionListComponent.Intent.SortSettingsResult(it)) },
            onDismiss = { isShowSort = false }
        )
    }
    // The whole Scaffold is the loader's content, and state.isLoading alone decides whether the
    // loader is visible.
    LegacyFullScreenLoader(
        visible = state.isLoading,
        modifier = modifier,
    ) {
        // Null is a valid state: the subtitle is then formatted with an empty string, and the also
        // block below draws no list, so only the top bar and message host remain.
        val actWithPositionList: ActWithPositionList? = state.actWithPositionList
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_processes_acts_disagreement__act_position_count),
                    subtitle = stringResource(Res.string.features_processes_acts_disagreement__number_format, actWithPositionList?.number ?: ""),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(ActPositionListComponent.Intent.BackClick) }
                        ) {
                            Icon(imageVector = HaloIcons.X24.arrowLeft)
                        }
                    }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            containerColor = HaloTheme.colors.background,
            content = { padding ->
                val lazyListState = rememberLazyListState()
                actWithPositionList?.also { actWithPositions ->
                    LazyColumn(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxSize(),
                        state = lazyListState
                    ) {
                        // The count and sort header is the list's first item, so it scrolls away
                        // with the positions rather than staying pinned.
                        item {
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = HaloTheme.spacings.m8),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The size is passed twice, once to choose the plural form and
                                // once as the format argument; with 3 positions the form for 3 is
                                // chosen, filled with 3, then uppercased.
                                Text(
                                    text = pluralStringResource(
                                        Res.plurals.features_processes_acts_disagreement__positions_count,
                                        actWithPositions.positions.size,
                                        actWithPositions.positions.size
                                    ).uppercase(),
                                    style = HaloTheme.typography.labelMedium,
                                    color = HaloTheme.colors.outlineVariant,
                                )
                                // The whole Box is the tap target that opens the sort sheet; its
                                // icon and label both align to CenterEnd and so overlap in the
                                // same corner.
                                Box(
                                    modifier = Modifier
                                        .clickable { isShowSort = true },
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // size comes before padding, so the start padding of m2 is
                                    // taken out of the 16 dp box and the drawn icon is narrower
                                    // than IconSmall.
                                    Icon(
                                        imageVector = HaloIcons.X24.sorting,
                                        modifier = Modifier
                                            .size(IconSmall)
                                            .padding(start = HaloTheme.spacings.m2),
                                        tint = HaloTheme.colors.surfaceContainerHigh
                                    )
                                    // The end padding equals IconSmall, so the label ends just
                                    // left of the 16 dp icon drawn at the same end edge.
                                    Text(
                                        modifier = Modifier.padding(end = IconSmall),
                                        text = when (state.sortType) {
                                            ActPositionListComponent.SortType.DISCREPANCY -> stringResource(Res.string.features_processes_acts_disagreement__quantity_sort_type_discrepancy)
                                            ActPositionListComponent.SortType.PRODUCT_UNIT -> stringResource(Res.string.features_processes_acts_disagreement__quantity_sort_type_product_unit)
                                        },
                                        style = HaloTheme.typography.labelMedium,
                                        color = HaloTheme.colors.outlineVariant,
                                    )
                                }
                            }
                        }

                        // Positions are drawn in the order state holds them; this code does no
                        // sorting, so a new sortType changes the list only through new State.
                        items(
                            items = actWithPositions.positions,
                            itemContent = { item ->
                                ItemDecoration(item = { PositionItem(modifier = Modifier, positionDefect = item) })
                            }
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun ItemDecoration(item: @Composable () -> Unit) {
    // Each position is followed by a divider and an m4 spacer, and the header item starts with its
    // own m4 spacer, which keeps the gaps even above and below the dividers.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        item.invoke()
        LegacyContentDivider()
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }
}

/**
 * IconSmall sets both the sort icon's size and the label's end padding, so changing it moves the
 * two together.
 */
private val IconSmall = 16.dp

/**
 * A position of the act: drawn as a pallet position (the act list's own position mapped to it).
 */
@Composable
private fun PositionItem(
    modifier: Modifier,
    positionDefect: ActPositionListPosition,
) {
    // The mapped pallet position is handed to ActPosition, and photoClick is an empty lambda, so
    // tapping a photo on this screen does nothing.
    ActPosition(
        item = ActPositionListPositionToPalletPositionMapper(positionDefect),
        modifier = modifier,
        photoClick = {},
    )
}
