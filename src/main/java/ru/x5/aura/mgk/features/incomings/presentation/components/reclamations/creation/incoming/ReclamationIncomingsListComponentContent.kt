/*
 * Renders the reclamation incomings list screen for ReclamationIncomingsListComponent and turns
 * user actions into its Intents. Content hands the component to BaseScreenComponentContent, whose
 * scope supplies the uiState and snackbar that reclamationIncomingsListContent reads. The scaffold
 * posts back, scan, item-click and refresh intents. MainContent shows either an empty-state
 * message or a keyed lazy list of receipt cards, each built from field rows plus labels produced
 * by generateVisibleLabels. While uiState reports loading, the terminal-only fake hardware buttons
 * slide away and a loading dialog covers the screen.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewReceipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.platform.core.formatting.time.now
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_caption
import brilerel.features.incomings.presentation.generated.resources.incomings_list_no_data_description
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.SearchCrossed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_delivery_date_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_body
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_positions_count_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_tn_title
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_ttn_title
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.foundation.clickable
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_egais_label
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.derivedStateOf
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_incoming_list_title
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.layout.FlowRow
import brilerel.features.incomings.presentation.generated.resources.incomings_list_item_apply_date_title
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.LabelItem

/**
 * Side length of the rounded square drawn behind the icon in the empty-state message.
 */
private val ICON_CONTAINER_SIZE: Dp = 56.dp

/**
 * The content lambda runs in the scope that BaseScreenComponentContent supplies, and that scope is
 * the receiver reclamationIncomingsListContent needs for uiState and snackbar. Inside the lambda,
 * this refers to that scope, so this@Content is required to pass the component itself.
 */
@Composable
fun ReclamationIncomingsListComponent.Content(
    modifier: Modifier = Modifier,
) =
    BaseScreenComponentContent(
        component = this@Content,
        content = {
            reclamationIncomingsListContent(modifier = modifier, component = this@Content)
        }
    )

/**
 * The preview sample receipt, in the model's own form.
 */
private val mockReceipt = previewReceipt()

/**
 * The receipts the list previews show.
 */
internal val mockReceipts: List<Receipt> = listOf(mockReceipt)

/**
 * Lays out the scaffold with its top and bottom bars, the animated row over the list
 * (shown on terminal devices while not loading) and the loading dialog.
 */
@Composable
internal fun BaseComponentContentScope<ReclamationIncomingsListComponent.State, ReclamationIncomingsListComponent.Effect>.reclamationIncomingsListContent(
    modifier: Modifier,
    component: ReclamationIncomingsListComponent,
) {
    // Bar callbacks only post intents: the back arrow posts Intent.BackClick and the scan button
    // posts Intent.StartScanClick. The component decides what follows.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = { component.postIntent(Intent.BackClick) }
            )
        },
        bottomBar = {
            BottomBar(
                onScan = { component.postIntent(Intent.StartScanClick) }
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        content = { innerPadding ->
            val isLoading = uiState.value.isLoading
            val auraDevice = koinInject<AuraDevice>()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // MainContent is placed first in the Box, so the button row below is drawn on top
                // of the list. An item tap posts PositionClick carrying the tapped receipt, and a
                // pull-to-refresh gesture posts GetReceipts.
                MainContent(
                    state = uiState.value,
                    onClickItem = {
                        component.postIntent(Intent.PositionClick(it))
                    },
                    onRefresh = {
                        component.postIntent(Intent.GetReceipts)
                    }
                )
                // The weighted Spacer takes all width left over by the two buttons, pushing one
                // fake hardware button to the left edge and the other to the right edge.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons use the same condition, so they appear and disappear together:
                    // only on a terminal device and only while nothing is loading. The left button
                    // grows out from its end side and shrinks back toward it.
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && !isLoading,
                        enter = expandHorizontally(expandFrom = Alignment.End),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                        content = {
                            FakeHardwareButton(isLeftButton = true)
                        }
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Mirrors the left button, using Start for both the expand and shrink anchors
                    // so the right button animates from its inner side.
                    AnimatedVisibility(
                        visible = auraDevice.isTerminalDevice() && !isLoading,
                        enter = expandHorizontally(expandFrom = Alignment.Start),
                        exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                        content = {
                            FakeHardwareButton(isLeftButton = false)
                        }
                    )
                }
            }
        },
    )

    // The dialog is emitted after the Scaffold, outside it, so it is layered over the whole
    // screen, bars included, for as long as isLoading stays true.
    if (uiState.value.isLoading) {
        HaloDialog(state = HaloDialogState.loading())
    }
}

@Composable
private fun NoDataContent() {
    // Centers the icon and the two texts on the screen. verticalScroll keeps the message reachable
    // when the available height is smaller than the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(
                horizontal = HaloTheme.spacings.m20,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip runs before background, so the surface colour is painted inside the xLarge shape
        // rather than as a plain square.
        Box(
            modifier = Modifier
                .size(ICON_CONTAINER_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null because the caption text below already describes the
            // empty state.
            Icon(
                imageVector = HaloIcons.X24.SearchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_caption),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m3))

        Text(
            text = stringResource(Res.string.incomings_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun IncomingItem(
    receipt: Receipt,
    onClickItem: (Receipt) -> Unit
) {
    // Holds the receipt passed in, renewed whenever a different receipt arrives
    val receiptState = remember(receipt) {
        // Card click, texts and rows all read this state. Because remember is keyed on receipt, a
        // new receipt passed to an item at the same position replaces the held value.
        mutableStateOf(
            receipt
        )
    }
    // The callback receives the whole receipt, which reclamationIncomingsListContent forwards as
    // Intent.PositionClick.
    Card(
        onClick = {
            onClickItem(receiptState.value)
        },
        modifier = Modifier
            .fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors().copy(containerColor = HaloTheme.colors.surfaceContainerLow)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null supplier shows the shared dash resource instead of a blank title.
            Text(
                text = receiptState.value.supplier ?: stringResource(Res.string.txt_empty_dash),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            TtnTnRow(
                modifier = Modifier.fillMaxWidth(),
                receipt = receiptState.value
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            DateDeliveryPositionsRow(
                modifier = Modifier.fillMaxWidth(),
                receipt = receiptState.value
            )
            // The apply-date row and the spacing above it appear only when the receipt has a
            // releaseDate, so cards without one are shorter.
            if (receipt.releaseDate != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                DateApplyAndLinkReclamationRow(
                    receiptState.value
                )
            }
            // Labels are rebuilt from the receipt on each recomposition. When the list is empty,
            // the FlowRow is skipped entirely, along with its top padding.
            val visibleLabels = generateVisibleLabels(receiptState.value)
            if (visibleLabels.isNotEmpty()) {
                LabelsContainer(
                    Modifier.fillMaxWidth(),
                    visibleLabels,
                    { },
                    { },
                    { },
                    { }
                )
            }
        }
    }
}

@Composable
private fun TtnTnRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
) {
    // Both values get weight 1f, so they split the row evenly. When the TN column is left out, the
    // TTN column takes the full width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A missing TTN shows an empty description, while a missing TN falls back to the dash
        // resource.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_ttn_title),
            description = receipt.ttn ?: "",
        )

        // Для приходов типа SH номер ТН не показывается
        if (receipt.type.code != Receipt.Codes.SH) {
            // Example: a non-SH receipt with tn == null still shows the TN column, with the dash
            // string as its value.
            val tnValue = receipt.tn ?: stringResource(Res.string.txt_empty_dash)

            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.incomings_list_item_tn_title),
                description = tnValue,
            )
        }
    }
}

@Composable
private fun DateDeliveryPositionsRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The delivery date is always present on the receipt and is formatted as day, month and
        // year through LocalDateTimeFormat.dd_MM_yyyy.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_delivery_date_title),
            description = receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy),
        )

        // The resource's format arguments are filled in order: positionCount first, then
        // palletsCount.
        ValueDescriptionText(
            modifier = Modifier.weight(1f),
            title = stringResource(Res.string.incomings_list_item_positions_count_title),
            description = stringResource(
                Res.string.incomings_list_item_positions_count_body,
                receipt.positionCount,
                receipt.palletsCount,
            ),
        )
    }
}

// Clickable small label that triggers the EVSD return action.
@Composable
private fun EvsdReturnLabel(onClickEvsdReturn: () -> Unit) {
    // The clickable modifier sits on the wrapping Box, so a tap anywhere on the label triggers the
    // callback.
    Box(
        modifier = Modifier.clickable { onClickEvsdReturn() },
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = "Возврат ЭВСД",
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

// Clickable small label that opens the veterinary certificate of the given receipt.
@Composable
private fun VeterinaryCertificateLabel(
    receipt: Receipt,
    text: String,
    onClickVeterinaryCertificate: (Receipt) -> Unit,
) {
    // The click passes back the same receipt the label was built with, so the handler knows which
    // card's certificate was tapped.
    Box(
        modifier = Modifier.clickable { onClickVeterinaryCertificate(receipt) },
    ) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color9High,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

@Composable
private fun ContactlessAcceptanceLabel(
  contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
  onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit
) {
  // The click hands back the exact ContactlessAcceptanceShort object whose name is shown.
  Box(
    modifier = Modifier.clickable { onClickContactlessAcceptance(contactlessAcceptanceShort) }
  ) {
    // Colours are given by position here: background first, then content colour.
    HaloSmallLabel(HaloTheme.colors.ext.color9High, HaloTheme.colors.onPrimary) {
      Text(
        text = contactlessAcceptanceShort.name,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
        style = HaloTheme.typography.labelMedium
      )
    }
  }
}

@Composable
private fun TransportViolationLabel(
  violation: Receipt.TransportViolation,
  onClickTransportViolation: (Receipt.TransportViolation) -> Unit
) {
  // The tapped violation object is returned to the handler. Each violation gets its own label, as
  // generateVisibleLabels adds one item per violation.
  Box(
    modifier = Modifier.clickable { onClickTransportViolation(violation) }
  ) {
    // Violations use ext.color3, the same colour EgaisLabel uses for a blocked state.
    HaloSmallLabel(HaloTheme.colors.ext.color3, HaloTheme.colors.onPrimary) {
      Text(
        text = violation.name,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
        style = HaloTheme.typography.labelMedium
      )
    }
  }
}

@Composable
private fun AlcoholLabel(
    alcoholTypeCode: Receipt.AlcoholTypeCode,
) {
    // This label has no click handling; it only displays the alcohol type.
    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = HaloTheme.colors.ext.color5,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = stringResource(Res.string.incomings_list_item_alcohol_label, alcoholTypeCode.name),
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }
}

@Composable
private fun EgaisLabel(
    isBlocked: Boolean,
) {
    // The strike stroke width reuses the m4 spacing token and is converted to pixels inside the
    // draw scope.
    val strokeWidth: Dp = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3

    Box(contentAlignment = Alignment.TopStart) {
        HaloSmallLabel(
            backgroundColor = if (isBlocked) lineBlockColor else HaloTheme.colors.fixed.secondaryFixedDim,
            contentColor = HaloTheme.colors.onPrimary,
            content = {
                Text(
                    text = stringResource(Res.string.incomings_list_item_egais_label),
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m2)
                        .drawWithContent {
                            // The text is drawn first so that the strike line is painted over the
                            // glyphs rather than under them.
                            drawContent()
                            // Crosses out the label when the line is blocked
                            if (isBlocked) {
                                // The line runs horizontally across the full text width at half
                                // its height. For example, text 20 px tall gets a line at y = 10
                                // from x = 0 to x = width.
                                drawLine(
                                    color = lineBlockColor,
                                    start = Offset(0f, size.height / 2),
                                    end = Offset(size.width, size.height / 2),
                                    strokeWidth = strokeWidth.toPx(),
                                )
                            }
                        },
                    style = HaloTheme.typography.labelMedium,
                )
            },
        )
    }

}

@Composable
private fun TopBarPreview() {
    // Wrapping in HaloTheme lets the HaloTheme tokens used by TopBar resolve outside the real
    // screen.
    HaloTheme {
        TopBar(onBackClick = {})
    }
}

@Composable
private fun MainContentPreview() {
    // Builds a state from mockReceipts, so MainContent takes the list branch with a single sample
    // card.
    HaloTheme {
        MainContent(ReclamationIncomingsListComponent.State(mockReceipts, false), {})
    }
}

@Composable
private fun MainContentNoDataPreview() {
    // Passes an empty receipt list, so MainContent takes the NoDataContent branch.
    HaloTheme {
        MainContent(ReclamationIncomingsListComponent.State(emptyList(), false), {})
    }
}

@Composable
private fun BottomBarPreview() {
    // Renders the scan bar with a no-op callback under the theme.
    HaloTheme {
        BottomBar(onScan = {})
    }
}

// Draws the label content and, when blocked, a diagonal line across it.
private fun drawEgaisBlockLine(isBlocked: Boolean, lineBlockColor: Color, strokeWidth: Float, drawScope: ContentDrawScope) {
    drawScope.drawContent()
    if (isBlocked) {
        drawScope.drawLine(
            color = lineBlockColor,
            start = Offset(-strokeWidth, 0f),
            end = Offset(
                drawScope.size.width + strokeWidth,
                drawScope.size.height
            ),
            strokeWidth = strokeWidth
        )
    }
}
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    // The back arrow's contentDescription is null. The bar colours come from the theme's
    // surfaceContainerLow and onSurface tokens, with outlineVariant for additional content.
    HaloTopBar(
        title = stringResource(Res.string.reclamation_incoming_list_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(
                    imageVector = HaloIcons.X24.ArrowLeft,
                    contentDescription = null,
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant,
        ),
    )
}

@Composable
private fun BottomBar(onScan: () -> Unit) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // weight(1f) makes the scan button fill the bar's width.
        HaloPrimaryLargeButton(
            onClick = onScan,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = stringResource(Res.string.reclamation_incoming_list_scan))
        }
    }
}

/**
 * The opt-in is needed because rememberPullToRefreshState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainContent(
    state: ReclamationIncomingsListComponent.State,
    onClickItem: (Receipt) -> Unit,
    onRefresh: () -> Unit = {}
) {

    val pullState = rememberPullToRefreshState()

    // The container is never shown as refreshing here
    PullToRefreshContainer(
        { onRefresh() },
        false,
        pullState,
    ) {
        // Keyed on state, so each new State object gets a fresh derived holder that reads its
        // receipts list.
        val receipts = remember(state) {
            derivedStateOf { state.receipts }
        }

        // An empty receipt list shows the no-data message inside the same pull-to-refresh
        // container, so the user can still pull to request receipts again.
        if (receipts.value.isEmpty()) {
            NoDataContent()
        } else {
            // The list state is remembered only inside the non-empty branch. When the list becomes
            // empty it leaves composition, so the scroll position starts over once receipts
            // return.
            val listState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = HaloTheme.spacings.m8),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
            ) {
                // Items are keyed by receipt id, so cards keep their remembered state when the
                // list reorders. LazyColumn throws if two receipts share an id.
                items(
                    items = receipts.value,
                    key = { item -> item.id },
                ) { item ->
                    IncomingItem(
                        receipt = item,
                        onClickItem = onClickItem
                    )
                }
            }
        }
    }

}

@Composable
private fun DateApplyAndLinkReclamationRow(
    receipt: Receipt,
) {
    // When releaseDate is null the text shows the dash resource. IncomingItem only calls this row
    // when a date exists.
    ValueDescriptionText(
        title = stringResource(Res.string.incomings_list_item_apply_date_title),
        description = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
            ?: stringResource(Res.string.txt_empty_dash),
    )
}

@Composable
private fun LabelsContainer(
    modifier: Modifier = Modifier,
    labels: List<LabelItem>,
    onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit,
    onClickTransportViolation: (Receipt.TransportViolation) -> Unit,
    onVeterinaryCertificateClick: (Receipt) -> Unit,
    onEvsdReturnClick: () -> Unit,
) {
    // FlowRow wraps labels onto new lines when they do not fit, with m4 spacing both between
    // labels and between lines.
    FlowRow(
        modifier = modifier.padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Labels appear in the order of the incoming list. Each LabelItem kind maps to its own
        // composable, and only the clickable kinds receive a handler.
        labels.forEach { label ->
            when (label) {
                is LabelItem.Alcohol -> AlcoholLabel(label.alcoholTypeCode)
                is LabelItem.ContactlessAcceptance -> {
                    ContactlessAcceptanceLabel(
                        contactlessAcceptanceShort = label.contactlessAcceptanceShort,
                        onClickContactlessAcceptance = onClickContactlessAcceptance,
                    )
                }

                is LabelItem.Egais -> EgaisLabel(label.isBlocked)
                is LabelItem.TransportViolation -> TransportViolationLabel(
                    violation = label.violation,
                    onClickTransportViolation = onClickTransportViolation,
                )

                is LabelItem.VeterinaryCertificate -> {
                    VeterinaryCertificateLabel(
                        receipt = label.receipt,
                        text = label.text,
                        onClickVeterinaryCertificate = onVeterinaryCertificateClick,
                    )
                }

                is LabelItem.EvsdReturn -> {
                    EvsdReturnLabel(
                        onClickEvsdReturn = onEvsdReturnClick,
                    )
                }
            }
        }
    }
}

/**
 * Builds the label list in a fixed order: contactless acceptance, then every transport violation,
 * then alcohol, then EGAIS. Example: no contactless data, two violations, alcohol EMPTY, EGAIS
 * needed and blocked gives [TransportViolation, TransportViolation, Egais(true)]. This function
 * adds only these four kinds, never VeterinaryCertificate or EvsdReturn.
 */
private fun generateVisibleLabels(receipt: Receipt): List<LabelItem> = buildList {
    // Added only when the receipt carries contactless acceptance data.
    receipt.contactlessAcceptanceShort?.let { add(LabelItem.ContactlessAcceptance(it)) }
    // Adds one label per violation. An empty violation list adds nothing.
    addAll(receipt.transportViolations.map { transportViolation -> LabelItem.TransportViolation(transportViolation) })
    // The EMPTY alcohol code means no alcohol label.
    if (receipt.alcohol != Receipt.AlcoholTypeCode.EMPTY) {
        add(LabelItem.Alcohol(receipt.alcohol))
    }
    if (receipt.isNeedEgaisStatus) {
        // The flag passed on decides whether EgaisLabel draws its blocked colour and strike line.
        add(LabelItem.Egais(receipt.isBlockedByEgaisOrTtnIsEmpty))
    }
}
