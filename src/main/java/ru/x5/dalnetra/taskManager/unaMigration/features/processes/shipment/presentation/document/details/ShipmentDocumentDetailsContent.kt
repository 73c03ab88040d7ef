/*
 * Renders the shipment document details screen from the component's state and turns each user
 * action into an Intent posted back to the component. Content reads the current state and passes
 * it, with a stable postIntent callback, to a scaffold with three parts. The top bar holds a
 * collapsible document header, the body lists positions under a counted header, and the bottom bar
 * picks its buttons from the state's flags. The only user-changeable state kept here is the
 * header's collapsed flag, which survives recreation and resets when the document changes. Totals,
 * counts and formatted dates are derived locally and recomputed only when positions or the
 * document change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__close
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__collapse
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__complete
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__release
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__completion_date
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__confirm_marking
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__created
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__more_details
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__positions_total_counted
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity_fact_doc
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__request_certificates
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__shipment_type
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ttn

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.header.LegacyHeader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.ShipmentPositionCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.resolveColor
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.resolveText
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.model.ShipmentStateAction

/**
 * Stable key for the first LazyColumn item, so the header keeps its identity while the position
 * items after it change.
 */
private const val PRODUCTS_HEADER_KEY = "products_header"
/**
 * Alpha applied to the status colour to draw the chip's background behind text drawn in the full
 * colour.
 */
private const val STATUS_BACKGROUND_OPACITY = 0.1f

/**
 * Entry point on the component: inside the base screen wrapper it reads the current uiState value
 * and hands it, with the component's snackbar host, to the private screen content.
 */
@Deprecated(message = "")
@Composable
fun ShipmentDocumentDetailsComponent.Content() {
    BaseScreenComponentContent(this) {
        val state = uiState.value
        // The bound postIntent reference is remembered per component instance, so children get the
        // same lambda on every recomposition instead of a new one each time.
        val onIntent = remember(this@Content) { this@Content::postIntent }

        ShipmentDocumentDetailsContent(
            uiState = state,
            onIntent = onIntent,
            snackbarHost = this.snackbar
        )
    }
}

/**
 * Builds the screen under a full-screen loader driven by uiState.isLoading; the top bar, the
 * position list and the bottom bar all read the same state snapshot and post through the same
 * onIntent.
 */
@Composable
private fun ShipmentDocumentDetailsContent(
    uiState: ShipmentDocumentDetailsComponent.State,
    onIntent: (ShipmentDocumentDetailsComponent.Intent) -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    LegacyFullScreenLoader(
        visible = uiState.isLoading
    ) {
        // navigationBarsPadding keeps the bottom bar clear of the system navigation bar, and
        // paddingValues from the Scaffold keeps the list clear of both bars.
        Scaffold(
            Modifier.navigationBarsPadding(),
            topBar = {
                TopBar(
                    uiState,
                    onIntent = onIntent,
                    onBackButtonClick = { onIntent(ShipmentDocumentDetailsComponent.Intent.BackClick) },
                )
            },
            bottomBar = {
                BottomBar(
                    state = uiState,
                    onIntent = onIntent,
                )
            },
            snackbarHost = { snackbarHost() }
        ) { paddingValues ->
            val positionCountCountedState = rememberSaveable(uiState.positions)  {
                // Counts positions whose target quantity is reached; keyed on the positions list,
                // so it reruns only when a new list arrives. Example: 5 positions with 3 reached
                // give size 5 and count 3 to the header string, in that argument order.
                uiState.positions.count { it.isTargetQuantityReached }
            }

            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Header row showing total and counted positions; fillParentMaxWidth stretches it
                // across the list's width.
                item(
                    key = PRODUCTS_HEADER_KEY
                ) {
                    LegacyHeader(
                        title = stringResource(
                            Res.string.features_shipment__positions_total_counted,
                            uiState.positions.size,
                            positionCountCountedState
                        ),
                        modifier = Modifier.fillParentMaxWidth()
                    )
                }

                // One card per position in list order; a click posts PositionClick with that
                // position's id, leaving navigation or editing to the component.
                items(uiState.positions) { position ->
                    ShipmentPositionCard(
                        position = position,
                        onClick = { onIntent(ShipmentDocumentDetailsComponent.Intent.PositionClick(position.id)) },
                    )
                }
            }
        }
    }
}

/**
 * Top bar made of a title bar with a back button and, below it, a header that toggles between a
 * short collapsed view and an expanded view with document details.
 */
@Composable
private fun TopBar(
    state: ShipmentDocumentDetailsComponent.State,
    onIntent: (ShipmentDocumentDetailsComponent.Intent) -> Unit,
    onBackButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        HaloTopBar(
            stringResource(Res.string.features_shipment__shipment_document),
            navigationIcon = {
                HaloIconButton(
                    onClick = onBackButtonClick
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )

        // Starts collapsed; keyed on state.document, so a different document resets the header to
        // collapsed, while rememberSaveable keeps the choice across configuration changes for the
        // same document.
        var isCollapsed by rememberSaveable(state.document) { mutableStateOf(true) }
        // One transition on isCollapsed drives both the recipient-name crossfade and the details
        // expand/shrink, so the two animate in step.
        val transition = updateTransition(isCollapsed, label = "CollapseHeaderTransition")

        Box(modifier = Modifier.fillMaxWidth()) {
            // The bottom padding (m8 plus twice m6) leaves room for the toggle strip drawn over
            // this area at BottomEnd; twice m6 matches that strip's vertical padding. Without it
            // the strip would cover the last field.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = (HaloTheme.spacings.m8 + (HaloTheme.spacings.m6 * 2)))
                    .background(HaloTheme.colors.surface)
            ) {
                transition.AnimatedContent(
                    transitionSpec = {
                        fadeIn() togetherWith fadeOut()
                    }
                ) {
                    // The lambda receives the transition's target collapsed value: expanded
                    // (false) allows 3 lines of recipient name, collapsed allows 2. A missing
                    // document or name falls back to getOrDummy.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(bottom = HaloTheme.spacings.m8),
                        text = (state.document?.recipientName).getOrDummy(),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (!it) 3 else 2
                    )
                }

                Column(
                    Modifier
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m4
                        ),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
                ) {
                    // Both dates take only the date part, formatted as day-month-year; a missing
                    // document or field yields null, which getOrDummy replaces when shown.
                    val creationDate = remember(state.document) {
                        state.document?.creationDate?.let {
                            LocalDateTimeFormat.dd_MM_yyyy.format(it.date)
                        }
                    }
                    val deadlineDate = remember(state.document) {
                        state.document?.dueDateTime?.let {
                            LocalDateTimeFormat.dd_MM_yyyy.format(it.date)
                        }
                    }

                    // Вычисляемые значения чтобы не множить пересчёты
                    val stockTotal = remember(state.positions) {
                        // Sum of target quantities across positions. The two names are crossed:
                        // stockQuantityString below is built from this target total, while
                        // stockString comes from the summed actual quantity.
                        state.positions.map { it.targetQuantity }.sum()
                    }
                    val stockQuantityTotal = remember(state.positions) {
                        state.positions.map { it.quantity }.sum()
                    }
                    // Order of the display: actual first, target second. Example: quantities 2 and
                    // 3 against targets 5 and 5 show the sum 5, then the sum 10, each formatted by
                    // StockString.
                    val stockString = StockString(stockQuantityTotal, null)
                    val stockQuantityString = StockString(stockTotal, null)

                    LegacyHorizontalField(
                        title = stringResource(Res.string.features_shipment__quantity_fact_doc),
                    ) {
                        Text(
                            text = stockString + " / " + stockQuantityString,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.titleSmall
                        )
                    }
                    // Prefers the resolved text of the known type, falls back to the raw type
                    // value when the type is null, and uses the dummy string when both are absent.
                    LegacyHorizontalField(
                        title = stringResource(Res.string.features_shipment__shipment_type),
                        text = (state.document?.type?.let { it.resolveText() } ?: state.document?.rawType).getOrDummy()
                    )

                    // Details are shown only when the transition's target is not collapsed; they
                    // grow from and shrink toward the top edge while fading.
                    transition.AnimatedVisibility(
                        visible = { !it },
                        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)) {
                            // The waybill row appears only when shipment type codes are visible
                            // and a waybill number exists, so in that case getOrDummy never sees
                            // null.
                            if (state.isVisibleShipmentTypeCode && state.document?.waybillNumber != null) {
                                LegacyHorizontalField(
                                    title = stringResource(Res.string.features_shipment__ttn),
                                    text = (state.document?.waybillNumber).getOrDummy()
                                )
                            }
                            // The document number, creation date and due date rows are always
                            // present in the expanded view, showing the dummy string when a value
                            // is missing.
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_shipment__document),
                                text = (state.document?.number).getOrDummy()
                            )
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_shipment__created),
                                text = creationDate.getOrDummy()
                            )
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_shipment__completion_date),
                                text = deadlineDate.getOrDummy()
                            )

                            // The status chip appears only with type codes visible and one of four
                            // listed statuses. A null status or missing document is not in the
                            // list, so no chip is drawn.
                            if (state.isVisibleShipmentTypeCode &&
                                state.document?.shipmentStatus in listOf(
                                    UiShipmentStatus.OPENED, UiShipmentStatus.BOOKED,
                                    UiShipmentStatus.APR, UiShipmentStatus.STR)) {
                                // let repeats the null check to get a non-null status for
                                // ShipmentStatus.
                                state.document?.shipmentStatus?.let { ShipmentStatus(status = it) }
                            }
                        }
                    }
                }
            }

            // Toggle strip overlaid at the bottom of the header. Each click flips isCollapsed, and
            // only the change to expanded posts InfoExpanded; collapsing sends nothing to the
            // component.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .clickable(
                        onClick = {
                            isCollapsed = !isCollapsed
                            if (!isCollapsed)
                                onIntent(ShipmentDocumentDetailsComponent.Intent.InfoExpanded)
                        }
                    )
                    .padding(vertical = HaloTheme.spacings.m6),
                contentAlignment = Alignment.Center
            ) {
                // The label shows the opposite of the current state: "more details" while
                // collapsed, "collapse" while expanded.
                Text(
                    text = stringResource(
                        if (isCollapsed)
                            Res.string.features_shipment__more_details
                        else
                            Res.string.features_shipment__collapse
                    ),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * The footer always starts with a scan button. It then shows one of two layouts chosen by
 * isVisibleShipmentTypeCode: a state-dependent action button, or complete-and-close buttons.
 */
@Composable
private fun BottomBar(
    state: ShipmentDocumentDetailsComponent.State,
    onIntent: (ShipmentDocumentDetailsComponent.Intent) -> Unit,
) {
    LegacyFooterBar(
        collapsedContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8)
            ) {
                // The scan button is present in both layouts and posts ScanClick.
                HaloIconButton(
                    onClick = { onIntent(ShipmentDocumentDetailsComponent.Intent.ScanClick) },
                    modifier = Modifier
                ) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }

                if (state.isVisibleShipmentTypeCode) {
                    // The action button needs release to be available and an action other than
                    // NON_STATE. Without both, only the scan button remains.
                    if (state.isReleaseAvailable && state.shipmentStateAction != ShipmentStateAction.NON_STATE) {
                        when (val shipmentStateAction = state.shipmentStateAction) {
                            // Certificate checking and marking confirmation share one primary
                            // button that differs only in its label. Every action button posts the
                            // same ActionClick, so the component decides what to do from its own
                            // state.
                            ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES,
                            ShipmentStateAction.CONFIRM_MARKING -> {
                                HaloPrimaryLargeButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        onIntent(ShipmentDocumentDetailsComponent.Intent.ActionClick)
                                    }
                                ) {
                                    Text(
                                        if (shipmentStateAction == ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES)
                                            stringResource(Res.string.features_shipment__request_certificates)
                                        else
                                            stringResource(Res.string.features_shipment__confirm_marking)
                                    )
                                }
                            }

                            // Release uses the secondary button style while still posting
                            // ActionClick.
                            ShipmentStateAction.RELEASE -> {
                                HaloSecondaryLargeButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        onIntent(ShipmentDocumentDetailsComponent.Intent.ActionClick)
                                    }
                                ) {
                                    Text(stringResource(Res.string.features_shipment__release))
                                }
                            }
                            // Empty branch; NON_STATE is already ruled out by the check above.
                            ShipmentStateAction.NON_STATE -> { }
                        }
                    }
                } else {
                    // Without type codes, an optional complete button sits beside a close button.
                    // Both take weight 1f, so they split the space left after the scan button
                    // equally, or close takes all of it.
                    if (state.isCompletionAvailable) {
                        HaloSecondaryLargeButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                onIntent(ShipmentDocumentDetailsComponent.Intent.CompleteClick) }
                        ) {
                            Text(stringResource(Res.string.features_shipment__complete))
                        }
                    }
                    // Close posts the same BackClick as the top bar's back arrow.
                    HaloPrimaryLargeButton(
                        modifier = Modifier.weight(1f),
                        onClick = { onIntent(ShipmentDocumentDetailsComponent.Intent.BackClick) }
                    ) {
                        Text(stringResource(Res.string.features_shipment__close))
                    }
                }
            }
        },
        backgroundColor = HaloTheme.colors.onPrimary
    )
}

/**
 * Status chip whose text and full colour come from the status. The outer vertical padding sits
 * outside the background, so the tinted rounded box gets a margin. The inner padding sits between
 * the box edge and the text.
 */
@Composable
private fun ShipmentStatus(
    status: UiShipmentStatus
) {
    val color = status.resolveColor()

    Text(
        modifier = Modifier
            .padding(vertical = HaloTheme.spacings.m2)
            .background(
                color = color.copy(alpha = STATUS_BACKGROUND_OPACITY),
                shape = RoundedCornerShape(HaloTheme.spacings.m1),
            )
            .padding(
                vertical = HaloTheme.spacings.m1,
                horizontal = HaloTheme.spacings.m2,
            ),
        text = status.resolveText(),
        color = color,
        style = HaloTheme.typography.bodySmall
    )
}
