/*
 * Renders the pallets screen of an incoming receipt with Jetpack Compose and turns each user
 * action into an Intent posted to InternalIncomingsPalletsComponent. Content reads the component's
 * uiState and passes it down to a top bar, a bottom button bar, a pull-to-refresh list and an
 * optional action menu sheet, so every data value on screen comes from that single State. The list
 * holds the header, the active filter chips and the pallet cards. The UI itself holds only whether
 * the menu sheet is open; confirmations, filters and loading change only when the component
 * publishes a new State. The private composables receive plain values and callbacks and never post
 * intents themselves.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent.State
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_delivery_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_etrn
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_order
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_seal_number
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_ttn
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_ttn_date
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_type
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.graphics.Color
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import androidx.compose.material3.Surface
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import brilerel.features.incomings.presentation.generated.resources.ic_x_round
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_pallet_positions
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_stamp
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_no
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_violations_yes
import org.jetbrains.compose.resources.painterResource
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_add_pallet
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_dialog_choose_action
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_transport_violation
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPositionAffordances
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewReceipt
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPallet
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PlusSquareOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_contactless_acceptance_title
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_contactless_acceptance_description
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_apply
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_save
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_report

/**
 * Screen entry point, composed inside BaseScreenComponentContent with the component as receiver;
 * the body reads uiState, snackbar and postIntent from the surrounding receivers and wires every
 * callback to one Intent.
 */
@Composable
fun InternalIncomingsPalletsComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(component = this) {
    // Local flag for the extra-actions sheet. Because remember has no keys, the flag survives
    // recompositions but is reset to closed when this screen leaves composition. The bottom bar's
    // menu button sets it and the sheet's onDismiss clears it.
    var showAdditionalMenuBottomSheet by remember { mutableStateOf(false) }
    // Only the gesture state is remembered here. isRefreshing is passed as a constant false below,
    // so the container's indicator does not follow uiState; loading is shown by the dialog at the
    // end of this function instead.
    val pullToRefreshState = rememberPullToRefreshState()
    // Adding an excess pallet is offered only for receipts that allow it and are not archived.
    val showAddPalletMenuItem = remember {
        // derivedStateOf tracks the reads of uiState.value, so the value recomputes whenever the
        // receipt or the archive flag changes even though remember has no key. Readers recompose
        // only when the Boolean result flips. Example: a receipt that allows adding with isArchive
        // false gives true; with isArchive true the result is false whatever the receipt says.
        derivedStateOf { uiState.value.receipt.isExcessPalletAddingAvailable && !uiState.value.isArchive }
    }
    // Same pattern as above for the transport-violation menu item, which depends only on the
    // receipt's hasTransportViolation flag and ignores the archive state.
    val showTransportViolationMenuItem = remember {
        derivedStateOf { uiState.value.receipt.hasTransportViolation }
    }

    // Callbacks that post intents are wrapped in remember keyed on the component, so TopBar and
    // BottomBar receive lambdas with stable identity across recompositions and can be skipped when
    // their inputs are unchanged. The menu-open lambda has no key because it only writes the local
    // flag. AddPallet is posted both from the bottom bar button and from the menu sheet.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.BackClick) } },
            )
        },
        bottomBar = {
            BottomBar(
                state = uiState.value,
                onApply = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Apply) } },
                onSave = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Save) } },
                onShowScanner = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.ShowScanner) } },
                onReport = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Report) } },
                onAddPallet = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.AddPallet) } },
                onOpenAdditionalMenu = remember { { showAdditionalMenuBottomSheet = true } },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            // Pulling the list down reloads the receipt's pallets.
            PullToRefreshContainer(
                onRefresh = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.Refresh) },
                isRefreshing = false,
                state = pullToRefreshState,
                modifier = Modifier.padding(paddingValues),
            ) {
                // These callbacks are recreated on each recomposition of the content lambda. Label
                // info may be null and is turned into an empty string before it goes into
                // ShowLabelInfo. A pallet click sends only the id, while checkbox, violation and
                // remove clicks send the whole ReceiptPosition.
                MainContent(
                    state = uiState.value,
                    onLabelClick = { title, info ->
                        this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.ShowLabelInfo(title, info.orEmpty()))
                    },
                    onPalletClick = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.PalletClick(it.id)) },
                    onCheckboxClick = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.UpdateItemReceipt(it)) },
                    onViolationsClick = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.OpenViolationsSelectDialog(it)) },
                    onRemoveClick = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.RemoveExcessPallet(it)) },
                    onSetFilterAndGetList = { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.SetFilterAndGetList(it)) },
                )
            }
        },
    )

    // The sheet is composed only while the flag is true. Both the sheet's own dismiss request and
    // a tap on one of its items call onDismiss, which clears the flag and removes the sheet from
    // composition.
    if (showAdditionalMenuBottomSheet) {
        AdditionalMenuBottomSheet(
            showAddPallet = showAddPalletMenuItem.value,
            showTransportViolation = showTransportViolationMenuItem.value,
            onAddPallet = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.AddPallet) } },
            onTransportViolation = remember(this@Content) { { this@Content.postIntent(InternalIncomingsPalletsComponent.Intent.TransportViolation) } },
            onDismiss = remember { { showAdditionalMenuBottomSheet = false } },
        )
    }

    // A separate derivedStateOf makes a change of isLoading the only thing that recomposes this
    // check. While it is true the loading dialog is shown, and the bottom bar disables most of its
    // buttons from the same flag.
    val isLoading = remember { derivedStateOf { uiState.value.isLoading } }
    if (isLoading.value) {
        HaloDialog(HaloDialogState.loading())
    }
}

/**
 * Stateless top bar with a fixed title from resources and a back arrow that calls onBackClick. It
 * changes only when the callback identity changes, which Content keeps stable.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.incomings_pallets_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                // contentDescription is null, so the arrow carries no accessibility label of its
                // own.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surfaceContainerLow,
            content = HaloTheme.colors.onSurface,
            additionalContent = HaloTheme.colors.outlineVariant
        )
    )
}

// Header block: supplier, order number, two columns of receipt details
// and the labels row below them.
@Composable
private fun Header(
    state: InternalIncomingsPalletsComponent.State,
    onLabelClick: (String, String?) -> Unit,
) {
    // clip comes before background, so the low container colour is painted inside the clipped
    // large shape rather than as a plain rectangle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.large.onlyBottom())
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val receipt = state.receipt
        // A null supplier shows the shared empty-value placeholder. Long names are cut to two
        // lines with an ellipsis.
        val supplier = receipt.supplier ?: stringResource(Res.string.incomings_pallets_header_empty_value)
        Text(
            text = supplier,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = HaloTheme.typography.titleMedium
        )
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // A present order number is inserted as the argument of the order format string. A null
        // number skips the format string and shows only the placeholder. Example: orderNumber
        // "123" yields the formatted order text containing 123, and null yields the placeholder.
        val order = receipt.orderNumber?.let { orderNumber ->
            stringResource(Res.string.incomings_pallets_header_order, orderNumber)
        } ?: stringResource(Res.string.incomings_pallets_header_empty_value)
        Text(
            text = order,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(HaloTheme.spacings.m6))
        // Two columns with weight 1f split the row width in half, with m4 between them. The left
        // column holds ETRN, type and delivery date; the right column holds seal number, TTN and
        // TTN date.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                horizontalAlignment = Alignment.Start
            ) {
                // Both ETRN fields, the waybill number here and the seals in the right column,
                // depend on the same isEtrnEnable flag. This keeps the same number of rows in both
                // columns, so their fields line up.
                if (receipt.isEtrnEnable) {
                    HeaderField(
                        title = stringResource(Res.string.incomings_pallets_header_etrn),
                        value = receipt.electronicWaybillNumber
                    )
                }
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_type),
                    value = receipt.typeName
                )
                // deliveryDate is formatted directly, so its type is non-null. ttnDate below uses
                // a safe call, and a null date becomes the placeholder through HeaderField.
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_delivery_date),
                    value = receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                horizontalAlignment = Alignment.Start
            ) {
                if (receipt.isEtrnEnable) {
                    HeaderField(
                        title = stringResource(Res.string.incomings_pallets_header_seal_number),
                        value = receipt.electronicWaybillSeals
                    )
                }
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_ttn),
                    value = receipt.ttn
                )
                HeaderField(
                    title = stringResource(Res.string.incomings_pallets_header_ttn_date),
                    value = receipt.ttnDate?.format(LocalDateTimeFormat.dd_MM_yyyy)
                )
            }
        }
        // LabelsRow adds its own top spacer and emits nothing when the receipt has no labels, so
        // in that case the header ends right after the detail columns.
        LabelsRow(receipt, onLabelClick)
    }
}

// Title above a single-line value; a missing value shows the empty-value placeholder.
@Composable
private fun HeaderField(
    title: String,
    value: String?,
    modifier: Modifier = Modifier
) {
    // Callers pass no modifier, so the field's width comes from the enclosing weighted column.
    // Title and value are spaced by m1.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium
        )

        // The end padding of m8 keeps a truncated value from running into the neighbouring column.
        // A value longer than one line ends in an ellipsis.
        Text(
            modifier = Modifier.padding(end = HaloTheme.spacings.m8),
            text = value ?: stringResource(Res.string.incomings_pallets_header_empty_value),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * clickable is chained after the caller's modifier, so any modifier passed in is applied first.
 * The text colour is fixed to the lowest surface colour, whatever background colour is passed.
 */
@Composable
private fun LabelChip(
    text: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloMediumLabel(
        modifier = modifier.clickable(onClick = onClick),
        backgroundColor = backgroundColor,
        contentColor = HaloTheme.colors.surfaceContainerLowest,
        content = { Text(text = text) }
    )
}

/**
 * Builds the clickable labels for a receipt: an optional contactless-acceptance label followed by
 * one label per transport violation. A click reports the label's name together with its info text.
 */
@Composable
private fun LabelsRow(
    receipt: Receipt,
    onLabelClick: (title: String, subtitle: String?) -> Unit
) {
    // Theme colours are read here, outside remember, because the remember calculation block may
    // not call composable getters. The builder below captures the values.
    val highPriorityColor = HaloTheme.colors.ext.color4High
    val regularPriorityColor = HaloTheme.colors.ext.color3
    // The list is rebuilt only when receipt changes, since remember compares its key with equals.
    // The order is fixed: the contactless label comes first in the high-priority colour, then the
    // violations in their list order in the regular colour. Example: a contactless label plus two
    // violations gives three chips, and the first one uses the high-priority colour.
    val labels = remember(receipt) {
        buildList {
            receipt.contactlessAcceptanceShort?.let { label ->
                add(
                    LabelData(
                        text = label.name,
                        info = label.info,
                        backgroundColor = highPriorityColor
                    )
                )
            }
            receipt.transportViolations.forEach { violation ->
                add(
                    LabelData(
                        text = violation.name,
                        info = violation.information,
                        backgroundColor = regularPriorityColor
                    )
                )
            }
        }
    }

    // The early return also skips the spacer, so an empty list leaves no gap under the header
    // columns.
    if (labels.isEmpty()) return

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // remember inside the loop is positional. Keying on both onLabelClick and the label
        // rebuilds the click lambda when either changes, so a reused slot never reports a previous
        // label.
        labels.forEach { label ->
            val onClick = remember(onLabelClick, label) {
                { onLabelClick(label.text, label.info) }
            }
            LabelChip(text = label.text, backgroundColor = label.backgroundColor, onClick = onClick)
        }
    }
}

// Card that shows a single pallet; excess pallets can't be clicked.
@Composable
private fun PalletCard(
    pallet: ReceiptPosition,
    isArchive: Boolean,
    onPalletClick: (ReceiptPosition) -> Unit,
    onCheckboxClick: (ReceiptPosition, Boolean) -> Unit,
    onViolationsClick: (ReceiptPosition) -> Unit,
    onRemoveClick: (ReceiptPosition) -> Unit,
    modifier: Modifier = Modifier,
) {
    // These flags feed the inner layout. The red highlight appears only on active documents. The
    // violations block is shown for every archived pallet, but on active documents only when
    // isDefectsAvailable is true. Example: an archived pallet without a difference shows its
    // violations block and no stripe.
    val isPalletExcess = pallet.isExcess
    val showHighlighting = pallet.hasDifference && !isArchive
    val palletStampNumber = pallet.palletStampNumber
    val isViolationsVisible = isArchive || pallet.isDefectsAvailable

    // The Surface gets a clipped background as well as its own shape and colour. The card's
    // clickable is disabled for excess pallets, so onPalletClick fires only for regular ones,
    // while the buttons and checkbox inside keep their own clicks.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.medium)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(enabled = isPalletExcess.not()) {
                onPalletClick(pallet)
            },
        shape = HaloTheme.shapes.medium,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // The named arguments select the second PalletCard overload, which takes the precomputed
        // flags instead of recomputing them from the pallet.
        PalletCard(
            showHighlighting = showHighlighting,
            pallet = pallet,
            isPalletExcess = isPalletExcess,
            isArchive = isArchive,
            onRemoveClick = onRemoveClick,
            isViolationsVisible = isViolationsVisible,
            palletStampNumber = palletStampNumber,
            onViolationsClick = onViolationsClick,
            onCheckboxClick = onCheckboxClick,
        )
    }
}

// Layout of a single pallet card: highlight, number, action control, positions, violations and stamp.
@Composable
private fun PalletCard(
	pallet: ReceiptPosition,
	showHighlighting: Boolean,
	isPalletExcess: Boolean,
	isArchive: Boolean,
	isViolationsVisible: Boolean,
	palletStampNumber: String?,
	onRemoveClick: (ReceiptPosition) -> Unit,
	onCheckboxClick: (ReceiptPosition, Boolean) -> Unit,
	onViolationsClick: (ReceiptPosition) -> Unit
) {
	// height(IntrinsicSize.Min) gives the row the height of its tallest child. This lets the
	// highlight Box with fillMaxHeight stretch along the whole card instead of collapsing.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.height(IntrinsicSize.Min),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// An m2-wide stripe in the error colour marks a pallet with a difference. Without it, the
		// content column starts at the card's edge.
		if (showHighlighting) {
			Box(
				Modifier
					.fillMaxHeight()
					.width(HaloTheme.spacings.m2)
					.background(HaloTheme.colors.error)
			)
		}

		Column(
			modifier = Modifier
				.weight(1f)
				.padding(start = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {

				// A null pallet number shows the placeholder. The vertical m8 padding matches the
				// padding around the checkbox beside it.
				Text(
					text = pallet.number ?: stringResource(Res.string.incomings_pallets_header_empty_value),
					modifier = Modifier
						.padding(
							top = HaloTheme.spacings.m8,
							bottom = HaloTheme.spacings.m8,
						),
					color = LocalContentColor.current,
					style = HaloTheme.typography.bodyMedium
				)

				// Exactly one control is placed at the right. An excess pallet on an active
				// document that is removable gets the remove button. Any regular pallet gets the
				// confirmation checkbox, which is disabled when archived. An excess pallet that is
				// archived or not removable gets an m8 spacer. Example: an excess pallet on an
				// active document with isRemoveAvailable false gets the spacer.
				if (isPalletExcess && !isArchive && pallet.isRemoveAvailable) {
					HaloIconButton(
						onClick = { onRemoveClick(pallet) }
					) {
						Icon(painter = painterResource(Res.drawable.ic_x_round), contentDescription = null)
					}
				} else if (!isPalletExcess) {
					// checked is read from the pallet. The new value goes upward, and MainContent
					// copies it into the pallet, so the box changes only after the component
					// publishes a new State.
					HaloCheckbox(
						checked = pallet.isConfirmed,
						modifier = Modifier.padding(all = HaloTheme.spacings.m8),
						onCheckedChange = { checked -> onCheckboxClick(pallet, checked) },
						enabled = !isArchive
					)
				} else {
					Spacer(modifier = Modifier.size(HaloTheme.spacings.m8))
				}

			}

			// Up to three columns of weight 1f share the row equally, so their widths depend on
			// how many are present. Example: a regular pallet with visible violations and a stamp
			// gets three thirds, while an archived excess pallet without a stamp shows only the
			// violations column across the full width.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(end = HaloTheme.spacings.m8),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {
				// Excess pallets show no positions count.
				if (!isPalletExcess) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_pallet_positions),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						Text(
							text = pallet.count.toString(),
							color = LocalContentColor.current,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
				if (isViolationsVisible) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_violations),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						// The branches are checked in order, so a type name wins over the generic
						// yes text, and a blank name counts as missing. Example: hasDifference
						// true with a blank type name shows the yes string.
						val violationsText = when {
							// указан тип нарушения
							pallet.hasDifference && !pallet.violationTypeName.isNullOrBlank() -> pallet.violationTypeName.orEmpty()

							// нарушение есть, тип не указан
							pallet.hasDifference -> stringResource(Res.string.incomings_pallets_violations_yes)

							// нет ошибок
							else -> stringResource(Res.string.incomings_pallets_violations_no)
						}

						// Archived pallets use the error colour for a difference and the muted
						// colour otherwise. On active documents the text is always in the primary
						// colour.
						val violationsColor = when {
							isArchive && pallet.hasDifference -> HaloTheme.colors.error
							isArchive -> HaloTheme.colors.outlineVariant
							else -> HaloTheme.colors.primary
						}
						// The text is clickable only on active documents with defects available.
						// On archived documents it stays visible but does not react to taps.
						Text(
							text = violationsText,
							modifier = Modifier
								.padding(end = HaloTheme.spacings.m2)
								.clickable(
									enabled = pallet.isDefectsAvailable && !isArchive,
									onClick = { onViolationsClick(pallet) }
								),
							color = violationsColor,
							overflow = TextOverflow.Ellipsis,
							maxLines = 2,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
				// isNullOrBlank hides the stamp column for a missing or whitespace-only stamp.
				if (!palletStampNumber.isNullOrBlank()) {
					Column(
						modifier = Modifier
							.weight(1f),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start
					) {
						Text(
							text = stringResource(Res.string.incomings_pallets_stamp),
							color = HaloTheme.colors.outlineVariant,
							style = HaloTheme.typography.bodySmall
						)
						Text(
							text = palletStampNumber.orEmpty(),
							color = LocalContentColor.current,
							overflow = TextOverflow.Ellipsis,
							maxLines = 2,
							style = HaloTheme.typography.bodyMedium
						)
					}
				}
			}

		}
	}
}

/**
 * Lays out the scrolling part of the screen: an optional banner fixed above a lazy list of the
 * header, the active filter chips, a section title and the pallet cards. A checkbox change is
 * turned into a copy of the pallet with the new isConfirmed before it is passed up.
 */
@Composable
private fun MainContent(
    state: InternalIncomingsPalletsComponent.State,
    onLabelClick: (String, String?) -> Unit,
    onPalletClick: (ReceiptPosition) -> Unit,
    onCheckboxClick: (ReceiptPosition) -> Unit,
    onViolationsClick: (ReceiptPosition) -> Unit,
    onRemoveClick: (ReceiptPosition) -> Unit,
    onSetFilterAndGetList: (ReceiptPosition.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    val receipt = state.receipt
    val isArchive = state.isArchive

    // The list state is remembered here, so the scroll position survives recompositions with each
    // new State.
    val listState = rememberLazyListState()
    val topPalletNumber = state.topPalletNumber

    // Scroll back to the top whenever a new top pallet appears
    LaunchedEffect(topPalletNumber) {
        // The effect restarts only when topPalletNumber changes. A null value does nothing, and
        // the same number arriving again does not restart it, so the list jumps to item 0, the
        // header, only for a new non-null number. Example: A followed by B scrolls twice, and B
        // again does not scroll.
        state.topPalletNumber?.run {
            listState.scrollToItem(0)
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner sits outside the LazyColumn, so it stays fixed while the list scrolls. It
        // appears whenever the receipt has a contactless-acceptance label, the same value that
        // adds the high-priority chip in LabelsRow.
        if (receipt.contactlessAcceptanceShort != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.surfaceContainerLow
            ) {
                Column {
                    HaloAttentionBanner(
                        title = stringResource(Res.string.incomings_pallets_contactless_acceptance_title),
                        description = stringResource(Res.string.incomings_pallets_contactless_acceptance_description),
                        modifier = Modifier.padding(HaloTheme.spacings.m4),
                        colors = HaloAttentionBannerDefaults.colors(HaloTheme.colors.ext.color4Lowest),
                    )
                }
            }
        }

        // Item order matters for the scroll effect above: index 0 is always the header. The
        // optional filter row and the section title come before the pallets.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            item {
                Header(state = state, onLabelClick = onLabelClick)
            }

            // The chip row is added only for a non-default filter. Each chip shows one filter
            // value and clears only that field.
            if (state.filter.isDefault().not()) {
                item {
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = HaloTheme.spacings.m4,
                                vertical = HaloTheme.spacings.m2,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = HaloTheme.spacings.m2,
                        )
                    ) {
                        // Inside run, this is the pallet number, which is shown as the chip text.
                        // The click sends a copy of the filter with palletNumber set to null and
                        // the barcode kept. Example: with both values set, tapping this chip
                        // leaves only the barcode chip once the next State arrives.
                        state.filter.palletNumber?.run {
                            val onClickPalletNumber = remember(onSetFilterAndGetList, state) {
                                {
                                    onSetFilterAndGetList(state.filter.copy(palletNumber = null))
                                }
                            }
                            HaloFilterChip(
                                selected = false,
                                onClick = onClickPalletNumber,
                                trailingIcon = HaloIcons.X16.close,
                            ) {
                                Text(text = this@run)
                            }
                        }

                        // Works like the pallet chip, but clears the barcode and keeps the pallet
                        // number.
                        state.filter.barcode?.run {
                            val onClickBarcode = remember(onSetFilterAndGetList, state) {
                                {
                                    onSetFilterAndGetList(state.filter.copy(barcode = null))
                                }
                            }
                            HaloFilterChip(
                                selected = false,
                                onClick = onClickBarcode,
                                trailingIcon = HaloIcons.X16.close,
                            ) {
                                Text(text = this@run)
                            }
                        }
                    }
                }
            }

            // The section title sits between the filter chips and the cards. It is shown even when
            // there are no pallets.
            item {
                Text(
                    text = stringResource(Res.string.incomings_pallets_pallet_positions),
                    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
            }

            // Items are keyed by pallet id, so Compose keeps each card's state when the list
            // reorders. Ids must be unique within palletsUi, because LazyColumn does not accept
            // duplicate keys.
            if (state.palletsUi.isNotEmpty()) {
                items(
                    items = state.palletsUi,
                    key = { item -> item.id }
                ) { pallet ->
                    PalletCard(
                        pallet = pallet,
                        isArchive = isArchive,
                        onPalletClick = onPalletClick,
                        // A checked box confirms the pallet on the device; it is sent with Save.
                        onCheckboxClick = { item, checked -> onCheckboxClick(item.copy(isConfirmed = checked)) },
                        onViolationsClick = onViolationsClick,
                        onRemoveClick = onRemoveClick,
                    )
                }
            }
        }
    }
}

/**
 * Menu sheet body: a title and up to two items. Each item runs its action and then onDismiss, so
 * the sheet closes right after a choice.
 */
@Composable
private fun ColumnScope.AdditionalMenuBottomSheetContent(
    showAddPallet: Boolean,
    onAddPallet: () -> Unit,
    onDismiss: () -> Unit,
    showTransportViolation: Boolean,
    onTransportViolation: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = AnnotatedString(stringResource(Res.string.incomings_pallets_dialog_choose_action)),
            modifier = Modifier.fillMaxWidth().padding(
                top = HaloTheme.spacings.m0,
                bottom = HaloTheme.spacings.m10
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Start
        )

        // Add pallet button
        if (showAddPallet) {
            // The action runs before onDismiss, so in Content the intent is posted before the flag
            // that hides the sheet is cleared.
            MenuItem(
                text = stringResource(Res.string.incomings_pallets_add_pallet),
                onClick = { onAddPallet(); onDismiss() }
            )
        }

        // Transport violation button
        if (showTransportViolation) {
            // The spacer belongs to the transport item, so it is present even when the add item is
            // hidden.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            MenuItem(
                text = stringResource(Res.string.incomings_pallets_transport_violation),
                onClick = { onTransportViolation(); onDismiss() }
            )
        }
    }
}

// ========== ПРЕВЬЮ ==========

/**
 * Сценарий 1: Основное содержимое.
 */
@Preview(showBackground = true, name = "Pallets - Main Content")
@Composable
private fun MainContentPreview() {
    HaloTheme {
    }
}

// ========== ПРЕВЬЮ ==========

/**
 * Основное содержимое с фильтром.
 */
@Preview(showBackground = true, name = "Pallets - Main Content - With Filter")
@Composable
private fun MainContentPreview_WithFilter() {
    HaloTheme {
    }
}

// ========== ПРЕВЬЮ: НИЖНЯЯ ПАНЕЛЬ ==========

/**
 * Сценарий 1: Нижняя панель - документ активен с данными, но БЕЗ изменений количества.
 */
@Preview(showBackground = true, name = "Pallets BottomBar - Active + Data + No Changes + No Violation")
@Composable
private fun BottomBarPreview_Scenario1_ActiveDocumentWithDataNoChangesNoViolation() {
    // Preview with the sample receipt, one sample pallet and no item view data. All callbacks are
    // no-ops.
    HaloTheme {
        BottomBar(
            state = InternalIncomingsPalletsComponent.State(receipt = previewReceipt(), pallets = listOf(previewPallet())),
            onApply = {},
            onSave = {},
            onShowScanner = {},
            onReport = {},
            onAddPallet = {},
            onOpenAdditionalMenu = {},
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview_Scenario2_ActiveDocumentWithDataChangesWithViolation() {
    // The local flag mirrors Content: the menu button opens the sheet and its dismiss closes it,
    // so the open and close flow can be tried in the preview. The single view-data entry marks the
    // sample pallet as confirmed with a difference and with no violation type or stamp.
    var showBottomSheet by remember { mutableStateOf(false) }
    HaloTheme {
        Box {
            BottomBar(
                state = InternalIncomingsPalletsComponent.State(
                    receipt = previewReceipt(),
                    pallets = listOf(previewPallet()),
                    itemsPalletViewData = listOf(
                        InternalIncomingsPalletsComponent.ItemPalletViewData(
                            id = previewPallet().id,
                            confirmed = true,
                            hasDifference = true,
                            violationTypeName = null,
                            palletStampNumber = null,
                        )
                    ),
                ),
                onApply = {},
                onSave = {},
                onShowScanner = {},
                onReport = {},
                onAddPallet = {},
                onOpenAdditionalMenu = { showBottomSheet = true },
            )
            if (showBottomSheet) {
                AdditionalMenuBottomSheet(
                    showAddPallet = true,
                    showTransportViolation = true,
                    onAddPallet = {},
                    onTransportViolation = {},
                    onDismiss = { showBottomSheet = false }
                )
            }
        }
    }
}

/**
 * The document's buttons: the scanner, then Save while there are unsaved confirmations or
 * violations and Apply otherwise, adding an excess pallet where the receipt allows it, and the menu
 * of further actions; an archived document offers its report.
 */
@Composable
private fun BottomBar(
    state: InternalIncomingsPalletsComponent.State,
    onApply: () -> Unit,
    onSave: () -> Unit,
    onShowScanner: () -> Unit,
    onReport: () -> Unit,
    onAddPallet: () -> Unit,
    onOpenAdditionalMenu: () -> Unit,
) {
    // Archived documents get only the report button. return@HaloFixedButtonBar leaves the content
    // lambda, so none of the buttons below are added.
    HaloFixedButtonBar(containerColor = HaloTheme.colors.surface) {
        if (state.isArchive) {
            HaloPrimaryLargeButton(onClick = onReport, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(Res.string.incomings_pallets_report))
            }
            return@HaloFixedButtonBar
        }
        // The scanner button is disabled while loading.
        HaloTertiaryLargeButton(onClick = onShowScanner, enabled = !state.isLoading) {
            HaloIcons.X24.ScannerBarcode.Icon()
        }
        // isChanged switches the main button between Save and Apply. Apply also needs hasPallets,
        // so with no changes and no pallets it stays disabled.
        if (state.isChanged) {
            HaloPrimaryLargeButton(onClick = onSave, modifier = Modifier.weight(1f), enabled = !state.isLoading) {
                Text(text = stringResource(Res.string.incomings_pallets_save))
            }
        } else {
            HaloPrimaryLargeButton(
                onClick = onApply,
                modifier = Modifier.weight(1f),
                enabled = state.hasPallets && !state.isLoading,
            ) {
                Text(text = stringResource(Res.string.incomings_pallets_apply))
            }
        }
        // No archive check is needed here, because archived states already returned above. The
        // button therefore follows the same condition as the add item of the menu in Content.
        if (state.receipt.isExcessPalletAddingAvailable) {
            HaloTertiaryLargeButton(onClick = onAddPallet, enabled = !state.isLoading) {
                HaloIcons.X24.PlusSquareOutlined.Icon()
            }
        }
        // The menu button has no enabled flag, so the sheet can also be opened while loading.
        HaloTertiaryLargeButton(onClick = onOpenAdditionalMenu) {
            HaloIcons.X24.MenuKebab.Icon()
        }
    }
}

/**
 * Wraps the menu content in a modal sheet. The same onDismiss serves as the sheet's dismiss
 * request and is also called after an item is chosen.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    showAddPallet: Boolean,
    showTransportViolation: Boolean,
    onAddPallet: () -> Unit,
    onTransportViolation: () -> Unit,
    onDismiss: () -> Unit,
) {
    HaloModalBottomSheet(onDismissRequest = onDismiss) {
        AdditionalMenuBottomSheetContent(
            showAddPallet = showAddPallet,
            onAddPallet = onAddPallet,
            onDismiss = onDismiss,
            showTransportViolation = showTransportViolation,
            onTransportViolation = onTransportViolation,
        )
    }
}
