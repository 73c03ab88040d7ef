/*
 * Renders the order details screen of the acceptance flow with Compose. The extension on
 * OrderDetailsComponent subscribes to an optional production-date child slot and draws that child
 * when it is present. It then hands the component's current state, message host and postIntent to
 * OrderDetailsContent. OrderDetailsContent draws only from State and reports each user action as
 * an Intent through onIntent. The isVisibleReleaseButton flag chooses between a bottom bar with
 * scan and release buttons and a floating scan button, so exactly one of the two is shown.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no_matching_products
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__release

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Cross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scan
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.qrCode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderDetailsFilterChip
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderHeaderView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.OrderPositionView
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.Content
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent.State

/**
 * Connects the component to the screen. The child dialog content and the main screen are emitted
 * one after the other inside the same ScreenMviComponentContent block.
 */
@Composable
@Suppress("DEPRECATION")
@Deprecated("")
fun OrderDetailsComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent(this) {
        // When enterProductionDateSlot is null, the safe calls make the whole chain null and no
        // child is drawn. Otherwise subscribeAsState recomposes this block whenever the slot's
        // child changes.
        val enterProductionDateSlotState = enterProductionDateSlot?.subscribeAsState()
        // This is null while the slot holds no child, so the next line then draws nothing.
        val enterProductionDateComponent = enterProductionDateSlotState?.value?.child?.instance
        // Content here resolves to the enterProductionDate Content extension imported above, not
        // to this function.
        enterProductionDateComponent?.Content()

        // Reading uiState.value inside the block makes the screen recompose on every state change.
        OrderDetailsContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Holds no state of its own, so it can be driven directly with any State and intent handler. The
 * caller owns the message host state and supplies it.
 */
@Composable
fun OrderDetailsContent(
    state: State,
    messageHostState: AuraMessageHostState,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The loading flag and the caller's modifier both go to the loader, and the whole scaffold is
    // its content.
    LegacyFullScreenLoader(
        state.isLoading,
        modifier
    ) {
        // A null toolbarTitle is shown as an empty title rather than skipped.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = state.toolbarTitle.orEmpty(),
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(Intent.Back) }
                        ) {
                            // The cross button in the navigation slot sends Intent.Back.
                            HaloIcon(
                                icon = HaloIcons.X24.Cross,
                            )
                        }
                    }
                )
            },
            bottomBar = {
                if (state.isVisibleReleaseButton) {
                    // The bottom bar is added only when the release button should be visible.
                    BottomBar(
                        onScanClick = { onIntent(Intent.OpenScan) },
                        onReleaseClick = { onIntent(Intent.Release) },
                    )
                }
            },
            snackbarHost = { AuraMessageHost(messageHostState) },
            floatingActionButton = {
                if (!state.isVisibleReleaseButton) {
                    // This is the inverse case of the bottom bar. Both paths send Intent.OpenScan,
                    // so scanning stays reachable either way.
                    FloatingActionButton(
                        onClick = { onIntent(Intent.OpenScan) },
                        containerColor = HaloTheme.colors.primary,
                    ) {
                        HaloIcon(
                            icon = HaloIcons.X24.qrCode,
                            tint = HaloTheme.colors.onPrimary,
                        )
                    }
                }
            },
            containerColor = HaloTheme.colors.surfaceContainerLowest,
        ) { paddings ->
            Column(
                modifier = Modifier.padding(paddings)
            ) {
                // The list state is remembered, so the scroll position survives recomposition.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                ) {
                    // The header row and the filter row appear only together, and only when
                    // headerData is non-null.
                    state.headerData?.let {
                        item {
                            OrderHeaderView(it)
                        }
                        item {
                            // Scrolls horizontally so a long run of chips stays on one line. When
                            // filters is null, the row is still drawn, just empty.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(rememberScrollState())
                                    .background(HaloTheme.colors.surface)
                                    .padding(
                                        horizontal = HaloTheme.spacings.m8,
                                        vertical = HaloTheme.spacings.m8
                                    ),
                            ) {
                                // Each chip sends only its filter's type, so State must carry the
                                // selection back through filters.
                                state.filters.orEmpty().forEach { filter ->
                                    OrderDetailsFilterChip(
                                        filter = filter,
                                        onClick = { onIntent(Intent.FilterSelected(filter.type)) },
                                    )
                                }
                            }
                        }
                    }

                    // A null or empty list gives -1 here and items(0). For example, 3 positions
                    // give lastListIdx 2 and items(3).
                    val lastListIdx = state.positionsList.orEmpty().size - 1
                    items(lastListIdx + 1) { idx ->
                        val position = state.positionsList.orEmpty()[idx]
                        // The same position id feeds both the row click intent and the clear
                        // intent.
                        OrderPositionView(
                            data = position,
                            onClick = { onIntent(Intent.PositionClick(position.id)) },
                            onClearClick = { onIntent(Intent.PositionClearClick(position.id)) },
                        )

                        // A divider follows every row, including the last one.
                        LegacyContentDivider()
                    }

                    // The footer is added only when at least one position exists. It is added
                    // whatever the value of isVisibleReleaseButton.
                    if (!state.positionsList.isNullOrEmpty()) {
                        item {
                            listFooter()
                        }
                    }
                }

                // The empty state needs a non-null, empty list. A null list shows neither rows nor
                // this message.
                if (state.positionsList?.isEmpty() == true) {
                    // weight(1f) lets the box fill the Column height left below the LazyColumn,
                    // which centres the message in that space.
                    Box(
                        modifier = Modifier
                            .background(HaloTheme.colors.surface)
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        LegacyListEmptyState(
                            text = stringResource(Res.string.features_acceptance__no_matching_products),
                        )
                    }
                }
            }

        }
    }
}

/**
 * Lays out the scan and release actions in a fixed bar with horizontal padding.
 */
@Composable
private fun BottomBar(
    onScanClick: () -> Unit,
    onReleaseClick: () -> Unit,
) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // Without a weight, the scan button takes only its icon's width.
            HaloPrimarySmallButton(
                onClick = onScanClick,
                modifier = Modifier,
                content = {
                    scanButtonLabel()
                }
            )
            // The release button takes all the width the scan button leaves.
            HaloPrimarySmallButton(
                onClick = onReleaseClick,
                modifier = Modifier.weight(1f),
                content = {
                    releaseButtonLabel()
                }
            )
        }
    }
}

/**
 * Icon-only label for the scan button.
 */
@Composable
private fun scanButtonLabel() {
    HaloIcon(icon = HaloIcons.X24.Scan)
}

/**
 * Localised text label for the release button.
 */
@Composable
private fun releaseButtonLabel() {
    Text(stringResource(Res.string.features_acceptance__release))
}

/**
 * Room under the last position, so that the floating scan button does not cover it.
 */
@Composable
private fun listFooter() {
    // The height is a fixed 80 dp. It is added even when the bottom bar replaces the floating
    // button.
    Spacer(Modifier.height(80.dp))
}
