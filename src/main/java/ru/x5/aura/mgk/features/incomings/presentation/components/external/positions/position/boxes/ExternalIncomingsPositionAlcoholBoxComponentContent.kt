/*
 * Renders the screen that lists the alcohol boxes of one incoming pallet position, together with
 * that position's name, PLU and counted-versus-target quantity. The component's extension Content
 * reads uiState.value on each recomposition and hands that snapshot to TopBar, BottomBar and
 * MainContent. MainContent draws a Header followed by one PositionItem per box. User actions never
 * change state here: back, scan, open box, clear stamps and pull-to-refresh each post an Intent to
 * the component, and the UI changes only when the component publishes a new State. The previews at
 * the end build that State from hand-made mock receipt, position and box data.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_confirm_button
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_corrected_position_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm_counted_part_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_confirm_stamps_part_format
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_header_plu
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_number_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_status_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_box_title
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_no_box_number
import brilerel.features.incomings.presentation.generated.resources.external_incomings_position_no_boxes
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisBlockReason
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfoType
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getName
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clear
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom

/**
 * Screen entry point: it wraps everything in BaseScreenComponentContent and turns every UI
 * callback into a postIntent call on this component. OpenBox carries only the box number, while
 * ClearBoxStamp carries the whole box object.
 */
@Composable
fun ExternalIncomingsPositionAlcoholBoxComponent.Content(
    modifier: Modifier = Modifier
) {
    // The loading dialog is emitted after the Scaffold, so it is drawn on top of the whole screen
    // while State.isLoading is true. The content beneath it stays composed the whole time.
    BaseScreenComponentContent(this) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(onBackClick = { this@Content.postIntent(Intent.BackClick) })
            },
            bottomBar = {
                BottomBar(state = uiState.value, onScan = { this@Content.postIntent(Intent.StartScanClick) })
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            MainContent(
                state = uiState.value,
                modifier = Modifier.Companion.padding(paddingValues),
                onOpenBoxClick = { box: IncomingsPalletPositionBox -> this@Content.postIntent(Intent.OpenBox(box.boxNumber)) },
                onClearBoxStampClick = { box: IncomingsPalletPositionBox -> this@Content.postIntent(Intent.ClearBoxStamp(box)) },
                onRefresh = { this@Content.postIntent(Intent.GetPositions) }
            )
        }
        // The loading flag is read only here; MainContent itself draws nothing different while
        // loading.
        if (uiState.value.isLoading) {
            HaloDialog(HaloDialogState.loading())
        }
    }
}

/**
 * Top app bar with a fixed title and a back arrow. Its colors match the Header's
 * surfaceContainerLow background, so the bar and the header block read as one surface.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.external_incomings_position_box_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X24.ArrowBack)
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant
        )
    )
}

/**
 * Shows the scan button bar only while the position still needs work or is not an alcohol item;
 * otherwise nothing is composed and the Scaffold has no bottom bar.
 */
@Composable
private fun BottomBar(
    state: ExternalIncomingsPositionAlcoholBoxComponent.State,
    onScan: () -> Unit
) {
    // Each derived value is keyed on the State instance, so a new State from the component
    // rebuilds it. Reading a plain property inside derivedStateOf adds no extra tracking of its
    // own.
    val correctedQuantity by remember(state) { derivedStateOf { state.position.correctedQuantity } }
    val targetQuantity by remember(state) { derivedStateOf { state.position.targetQuantity } }
    val itemType by remember(state) { derivedStateOf { state.position.itemType } }

    // For example, corrected 13.0 against target 26.0 shows the bar. Corrected 26.0 against target
    // 26.0 on an ALCOHOL item hides it. A null corrected quantity never equals the target, so the
    // bar is shown. For any non-ALCOHOL type the bar is always shown, whatever the quantities.
    val isEnabled = correctedQuantity != targetQuantity || itemType != IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL

    if (isEnabled) {
        HaloFixedButtonBar(
            containerColor = HaloTheme.colors.onPrimary
        ) {
            HaloPrimaryLargeButton(
                onClick = onScan,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.Barcode
                    )
                    Text(
                        text = stringResource(Res.string.external_incomings_position_box_confirm_button),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Scrollable body: a header item comes first, then either one card per box or a single "no boxes"
 * message. Pulling down only calls onRefresh, and the result arrives later through a new State.
 */
@Composable
private fun MainContent(
    state: ExternalIncomingsPositionAlcoholBoxComponent.State,
    modifier: Modifier = Modifier,
    onOpenBoxClick: (IncomingsPalletPositionBox) -> Unit,
    onClearBoxStampClick: (IncomingsPalletPositionBox) -> Unit,
    onRefresh: () -> Unit = {}
) {
    val pullRefreshState = rememberPullToRefreshState()
    // isRefreshing is fixed to false, so the pull indicator is never held open by this code.
    // Progress is shown instead by the loading dialog in Content.
    PullToRefreshContainer(
        onRefresh = { onRefresh() },
        isRefreshing = false,
        state = pullRefreshState,
        modifier = modifier
    ) {
        // The box list comes from positionInfo, which may be null. In that case the fallback
        // message below is shown.
        val positionInfo by remember(state) { derivedStateOf { state.positionInfo } }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            state = rememberLazyListState()
        ) {
            // The Header and the extra spacer share one lazy item, so the spacer adds to the m4
            // arrangement gap that separates this item from the first box.
            item { Header(state) ; Spacer(Modifier.height(HaloTheme.spacings.m6)) }
            // The fallback item is used only when positionInfo or alcoholBoxes is null, because
            // items() returns Unit and so let never yields null. An empty list therefore shows the
            // header alone, with no message. Box ids serve as lazy keys and must be unique within
            // the list, since LazyColumn rejects duplicate keys.
            positionInfo?.alcoholBoxes?.let { boxes ->
                items(boxes, key = { box -> box.id }) { box ->
                    PositionItem(state, box, onOpenBoxClick, onClearBoxStampClick)
                }
            } ?: item {
                // Message shown when no box list is present, for example with
                // mockPositionInfoNoBoxes in the preview.
                Text(
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
                    text = stringResource(Res.string.external_incomings_position_no_boxes),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.labelLarge
                )
            }
        }
    }
}

/**
 * Position summary block with bottom-only rounded corners. It shows the name on a single
 * ellipsized line, the PLU, and a "counted of target" line formatted in the position's unit of
 * measure.
 */
@Composable
private fun Header(
    state: ExternalIncomingsPositionAlcoholBoxComponent.State
) {
    // These are the same two quantities that BottomBar compares, so the header shows exactly the
    // figures that decide whether the scan button appears.
    val correctedQuantity by remember(state) { derivedStateOf { state.position.correctedQuantity } }
    val targetQuantity by remember(state) { derivedStateOf { state.position.targetQuantity } }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4)
    ) {
        Text(
            text = state.position.name,
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))
        HeaderItemRow(
            title = stringResource(Res.string.external_incomings_position_box_header_plu),
            value = state.position.plu
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))
        // A null corrected quantity is shown as 0 through the ?: 0.0 fallback, while the target is
        // passed as is. Both numbers go through uomCode.formatValue, so their rendering depends on
        // the unit code, such as UomCode.ST in the preview.
        HeaderItemRow(
            title = stringResource(Res.string.external_incomings_position_box_header_confirm),
            value = stringResource(Res.string.external_incomings_position_box_header_confirm_counted_part_format,
                state.position.uomCode.formatValue(correctedQuantity ?: 0.0), state.position.uomCode.formatValue(targetQuantity))
        )
    }
}

/**
 * One card per box. Tapping the card opens the box; the optional clear icon removes its scanned
 * stamps. Its colour and texts come only from the box, apart from the receipt status, which gates
 * the clear action.
 */
@Composable
private fun PositionItem(
    state: ExternalIncomingsPositionAlcoholBoxComponent.State,
    box: IncomingsPalletPositionBox,
    onOpenBoxClick: (IncomingsPalletPositionBox) -> Unit,
    onClearBoxStampClick: (IncomingsPalletPositionBox) -> Unit
) {
    // Keyed on the box object, so a changed box instance in a new list recomputes both counts.
    val scannedStamps by remember(box) { derivedStateOf { box.scannedStamps } }
    val requiredStamps by remember(box) { derivedStateOf { box.requiredStamps } }
    // Clearing stamps is offered only while the receipt status is OPENED or PROGRESS. Any other
    // status hides the icon even if stamps were scanned.
    val deleteEnabled = state.receipt.statusCode == Receipt.StatusCode.OPENED || state.receipt.statusCode == Receipt.StatusCode.PROGRESS
    // Only STARTED, SUCCESS and VIOLATION get a gradient. Every other status, such as NOT_CHECKED
    // in the mock boxes, passes null, and the widget is drawn without a gradient.
    val gradientColor = when (box.visibleState) {
        IncomingsPalletPositionBox.BoxStatus.STARTED -> HaloTheme.colors.ext.color4
        IncomingsPalletPositionBox.BoxStatus.SUCCESS -> HaloTheme.colors.ext.color2
        IncomingsPalletPositionBox.BoxStatus.VIOLATION -> HaloTheme.colors.ext.color3
        else -> null
    }

    // The whole widget is clickable and opens the box. The clear icon has its own clickable
    // modifier, so a tap on the icon posts ClearBoxStamp.
    HaloStatisticWidget(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        title = {
            Text(
                modifier = Modifier.Companion.padding(bottom = HaloTheme.spacings.m6),
                text = if (box.isNoBox) stringResource(Res.string.external_incomings_position_no_box_number) else stringResource(Res.string.external_incomings_position_box_number_title, box.boxNumber)
            )
        },
        subtitle = {
            Text(
                text = stringResource(Res.string.external_incomings_position_box_status_title),
            )
        },
        onClick = { onOpenBoxClick(box) },
        gradientColor = gradientColor,
        actionIcon = {
            if (scannedStamps > 0 && deleteEnabled) {
                // Shown only when at least one stamp is scanned and deleteEnabled holds. With zero
                // scanned stamps there is nothing to clear, so no icon is drawn.
                Icon(
                    imageVector = HaloIcons.X24.Clear,
                    modifier = Modifier.clickable { onClearBoxStampClick(box) },
                    tint = HaloTheme.colors.primary
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m0)
            ) {
                // The status label comes from getName on visibleState, the same field that picks
                // the gradient colour above.
                HeaderItemRow(
                    title = stringResource(Res.string.external_incomings_position_box_status_title),
                    value = box.visibleState.getName()
                )
                Spacer(Modifier.height(HaloTheme.spacings.m6))
                // The stamps line fills the format string with the scanned count first and the
                // required count second.
                HeaderItemRow(
                    title = stringResource(Res.string.external_incomings_position_box_corrected_position_title),
                    value = stringResource(Res.string.external_incomings_position_box_header_confirm_stamps_part_format, scannedStamps, requiredStamps)
                )
            }
        }
    )
}

////////////////////////////////////////////////////
// Preview
////////////////////////////////////////////////////

@Preview
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(onBackClick = {})
    }
}

/**
 * Preview of the full list with five mock boxes under an OPENED receipt, so clear icons can appear
 * on boxes that have scanned stamps.
 */
@Preview
@Composable
private fun MainContentPreview() {
    HaloTheme {
        MainContent(
            state = ExternalIncomingsPositionAlcoholBoxComponent.State(
                receipt = mockReceipt,
                position = mockPosition,
                positionInfo = mockPositionInfo
            ),
            onOpenBoxClick = {},
            onClearBoxStampClick = {}
        )
    }
}

/**
 * Same data as the previous preview with isLoading set to true. MainContent renders it the same
 * way, since only Content reacts to that flag.
 */
@Preview
@Composable
private fun MainContentLoadingPreview() {
    HaloTheme {
        MainContent(
            state = ExternalIncomingsPositionAlcoholBoxComponent.State(
                receipt = mockReceipt,
                position = mockPosition,
                positionInfo = mockPositionInfo,
                isLoading = true
            ),
            onOpenBoxClick = {},
            onClearBoxStampClick = {}
        )
    }
}

/**
 * Preview of the fallback branch: alcoholBoxes is null, so the "no boxes" message replaces the box
 * cards.
 */
@Preview
@Composable
private fun MainContentNoBoxesPreview() {
    HaloTheme {
        MainContent(
            state = ExternalIncomingsPositionAlcoholBoxComponent.State(
                receipt = mockReceipt,
                position = mockPosition,
                positionInfo = mockPositionInfoNoBoxes
            ),
            onOpenBoxClick = {},
            onClearBoxStampClick = {}
        )
    }
}

/**
 * Bottom bar preview built from mockPosition. Whether the button appears depends on that
 * position's corrected and target quantities and on its ALCOHOL type.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            state = ExternalIncomingsPositionAlcoholBoxComponent.State(
                receipt = mockReceipt,
                position = mockPosition,
                positionInfo = mockPositionInfo
            ),
            onScan = {}
        )
    }
}

// Mock data
private val mockReceipt = Receipt(
    1L, null, Receipt.Type(Receipt.Codes.OR, "Внешние"), null, 0, null, Receipt.AlcoholTypeCode.EMPTY, "Внешние",
    false, null, LocalDate.now(), null, null, 0, null, null, Receipt.StatusCode.OPENED, null, false, false, null, null,
    false, 0, 0, null, null, false, null, null, false, emptyList(), null, false, false, null, null, null, null
)

/**
 * Mock alcohol position used by every preview, built with positional arguments. Its ALCOHOL type
 * and two quantities feed the BottomBar rule, and UomCode.ST drives number formatting in the
 * header.
 */
private val mockPosition = IncomingsPalletPosition(
    "100000000000000010",
    "3290167",
    26.0,
    0.0,
    "Вино Anton Kedrov Pinot Noir 2015 кр. сух.",
    "2026050712",
    13.0,
    0.0,
    0.0,
    true,
    false,
    null,
    UomCode.ST,
    null,
    null,
    listOf(
        IncomingsPalletPositionAffordances.UPDATE,
        IncomingsPalletPositionAffordances.ADD_CIS,
        IncomingsPalletPositionAffordances.DELETE,
        IncomingsPalletPositionAffordances.MARKABLE_NULLIFY
    ),
    IncomingsPalletPosition.IncomingsPalletPositionType.ALCOHOL,
    IncomingsPalletPosition.IncomingsPalletPositionPackingType.BOX,
    LocalDateTime.parse("2026-05-07T12:00:00", LocalDateTimeFormat.dateTimeISO),
    EgaisState.Unblock,
    null,
    true
)

/**
 * Mock boxes covering the VIOLATION, SUCCESS and STARTED statuses plus two NOT_CHECKED boxes, one
 * of them with a blocked EgaisState. Their distinct ids keep the LazyColumn keys unique.
 */
private val mockBoxes = listOf(
    IncomingsPalletPositionBox(
        100000000000000101,
        "010060693343118190023744703",
        IncomingsPalletPositionBox.BoxStatus.VIOLATION,
        false,
        6,
        5,
        false,
        EgaisState.Unblock
    ),
    IncomingsPalletPositionBox(
        100000000000000102,
        "010060693343118190023744704",
        IncomingsPalletPositionBox.BoxStatus.SUCCESS,
        true,
        6,
        6,
        false,
        EgaisState.Unblock
    ),
    IncomingsPalletPositionBox(
        100000000000000103,
        "010060693343118190023744705",
        IncomingsPalletPositionBox.BoxStatus.STARTED,
        false,
        6,
        2,
        false,
        EgaisState.Unblock
    ),
    IncomingsPalletPositionBox(
        100000000000000104,
        "010060693343118190023744706",
        IncomingsPalletPositionBox.BoxStatus.NOT_CHECKED,
        false,
        6,
        0,
        false,
        EgaisState.Block(EgaisBlockReason.BLOCK_BY_OKU)
    ),
    IncomingsPalletPositionBox(
        100000000000000105,
        "virtual box",
        IncomingsPalletPositionBox.BoxStatus.NOT_CHECKED,
        false,
        2,
        0,
        true,
        EgaisState.Unblock
    )
)

/**
 * Position info for the main previews. Its type is computed from mockPosition through an extension
 * that is visible only inside the IncomingsPositionInfoType scope opened by with.
 */
private val mockPositionInfo = IncomingsPositionInfo(
    "100000000000000010",
    with(IncomingsPositionInfoType) { mockPosition.getExternalIncomingsPositionInfoType() },
    mockBoxes
)

/**
 * Same position info but with a null box list, which selects the "no boxes" branch in MainContent.
 */
private val mockPositionInfoNoBoxes = IncomingsPositionInfo(
    "100000000000000010",
    with(IncomingsPositionInfoType) { mockPosition.getExternalIncomingsPositionInfoType() },
    null
)
