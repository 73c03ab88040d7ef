/*
 * Renders the positions screen of an external incoming receipt from the component's uiState and
 * turns each user action into an Intent posted back to the component. Content reads the state,
 * builds the list of bottom bar buttons with getButtons, and lays out a Scaffold holding TopBar,
 * BottomBar and MainContent, followed by an additional menu sheet and the bottom sheet host.
 * getButtons returns one list for two consumers: BottomBar draws the big and small buttons, and
 * the sheet draws the AdditionalMenuButton entries. MainContent fills a LazyColumn with the
 * receipt header, an optional sticky select-all toggle, then shimmer placeholders while loading or
 * one PositionItem card per position. Selection mode changes how a card reacts to a tap: it
 * toggles the check instead of opening the position.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.Content as BottomSheetHostContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.action_show_removed_positions
import brilerel.features.incomings.presentation.generated.resources.additional_actions
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_title
import brilerel.features.incomings.presentation.generated.resources.search
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import androidx.compose.ui.draw.clip
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_dialog_choose_action
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.incomings_empty_product_name
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_header_empty_value
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_select_all
import ru.x5.dalnetra.platform.core.ui.utils.compose.shape.onlyBottom
import brilerel.features.incomings.presentation.generated.resources.*
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.getFormattedString
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.foundation.layout.FlowRow
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_alcohol_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_evsd_return_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_vsd_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_waybill_etn_label
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_waybill_upd_label
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import brilerel.features.incomings.presentation.generated.resources.incomings_positions_header_item_egais_label
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.state.ToggleableState
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.widget.HaloStatisticWidgetBySurface
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clear
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.formatOnlyDate
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.isUnlimited
import brilerel.features.incomings.presentation.generated.resources.incomings_pallets_report
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_nullify
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_release
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_btn_scan
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_menu_clean_marks
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_menu_request_cert
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ListChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting

// Entry composable of the external incomings positions screen: builds the scaffold with its
// top bar, bottom bar, additional menu sheet and the list of positions, and forwards each
// user action to the component as an intent.
@Composable
fun ExternalIncomingsPositionsComponent.Content(
	modifier: Modifier = Modifier,
) {
	// Everything below runs inside the content lambda of BaseScreenComponentContent, with this
	// component passed in; uiState, postIntent, snackbar and bottomSheetHost are read from that
	// scope.
	BaseScreenComponentContent(
		component = this,
	) {
		// Wrapping the read in derivedStateOf means readers of isArchive are invalidated only when
		// the archive flag changes, not on every uiState update; remember keeps this one derived
		// state while Content stays in the composition.
		val isArchive = remember {
			derivedStateOf {
				uiState.value.isArchive
			}
		}
		// Visibility of the additional menu sheet is local UI state, not part of uiState; it is a
		// plain remember, so it starts as false again whenever Content re-enters the composition.
		val showAdditionalMenuBottomSheetDelegate = remember { mutableStateOf(false) }
		// The button list is recomputed only when uiState.value changes, because that is the only
		// state read inside the calculation. Every callback posts an intent except
		// onShowAdditionalMenu, which only flips the local sheet flag above, so opening the menu
		// does not reach the component.
		val visibleButtons = remember {
			derivedStateOf {
				uiState.value.getButtons(
					onApply = { postIntent(Intent.ApplyClick) },
					onScan = { postIntent(Intent.StartScanClick) },
					onCancel = { postIntent(Intent.ToggleSelectionState) },
					onClear = { postIntent(Intent.ClearSelectedClick) },
					onReport = { postIntent(Intent.ShowReportClick) },
					onNullifyMarkable = { postIntent(Intent.NullifyMarkablePositions) },
					onRequestCert = { postIntent(Intent.RequestVeterinaryCertificates) },
					onShowAdditionalMenu = { showAdditionalMenuBottomSheetDelegate.value = true },
				)
			}
		}
		// The snackbar value is read once here and handed to the Scaffold as its snackbarHost
		// slot.
		val snackbar = snackbar
		// The theme colour is read in the composable scope and reused as the Scaffold
		// containerColor.
		val surface = HaloTheme.colors.surface

		// Multichoice in the top bar posts ToggleSelectionState, the same intent the Cancel button
		// in selection mode posts, so both switch selection mode through one path.
		Scaffold(
			modifier = modifier,
			topBar = {
				TopBar(
					isArchive = isArchive.value,
					onBackClick = { postIntent(Intent.BackClick) },
					onMultichoiceClick = { postIntent(Intent.ToggleSelectionState) },
					onSortClick = { postIntent(Intent.SelectSortClick) }
				)
			},
			snackbarHost = snackbar,
			bottomBar = {
				BottomBar(
					buttons = visibleButtons.value,
				)
			},
			containerColor = surface
		) { paddingValues ->
			val state = uiState.value
			// Each callback is wrapped in remember keyed on the component, so the lambda instances
			// stay the same across recompositions and only change if a different component reaches
			// this call site; this lets MainContent and its rows compare callbacks by identity.
			// ViolationClick is built with no arguments on every tap.
			MainContent(
				state = state,
				modifier = Modifier.padding(paddingValues),
				onPluClick = remember(this@Content) { { plu: String -> postIntent(Intent.OpenGoodsInfo(plu)) } },
				onPositionClick = remember(this@Content) { { position -> postIntent(Intent.PositionClick(position)) } },
				onCheckClick = remember(this@Content) { { position: CheckableIncomingsPalletPosition -> postIntent(Intent.TogglePositionSelection(position)) } },
				onNullifyMarkablePositionClick = remember(this@Content) { { position: CheckableIncomingsPalletPosition -> postIntent(Intent.DeleteMarkablePosition(position)) } },
				onDeleteExcisableAlcoholClick = remember(this@Content) { { position: CheckableIncomingsPalletPosition -> postIntent(Intent.DeleteExcisableAlcoholPosition(position)) } },
				onShowMarkableLabelHint = remember(this@Content) { { postIntent(Intent.ShowMarkableLabelHint) } },
				onPackingUnitClick = remember(this@Content) { { postIntent(Intent.PackingUnitClick) } },
				onViolationClick = remember(this@Content) { { postIntent(Intent.ViolationClick()) } },
				onVeterinaryCertificateClick = remember(this@Content) { { postIntent(Intent.ShowVeterinaryCertificateHint) } },
				onEvsdClick = remember(this@Content) { { postIntent(Intent.ShowEvsdHint) } },
				onSelectAll = remember(this@Content) { { postIntent(Intent.SelectAll) } },
				onDeselectAll = remember(this@Content) { { postIntent(Intent.DeselectAll) } },
				onSearchEvsdClick = remember(this@Content) { { position -> postIntent(Intent.SearchEvsdClick(position)) } },
			)
		}
		// Reading the flag here subscribes Content to it. The sheet is given only the
		// AdditionalMenuButton entries; in selection mode getButtons returns none of them, so the
		// sheet would show only its title.
		val result = showAdditionalMenuBottomSheetDelegate.value
		if (result) {
			AdditionalMenuBottomSheet(
				buttons = visibleButtons.value.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
				onDismiss = remember {
					{ showAdditionalMenuBottomSheetDelegate.value = false }
				},
			)
		}
		// The bottom sheet host is composed on every pass, independent of the local menu flag, so
		// sheets driven by the component can show at any time.
		BottomSheetHostContent(
			component = bottomSheetHost,
		)
	}
}

/**
 * Fraction of the available width taken by the position name in PositionItem: 0.9f leaves the last
 * tenth of the row free.
 */
private const val ITEM_TITLE_WIDTH_FRACTION = 0.9f

/**
 * Draws the given buttons left to right in list order, so entries that getButtons inserts at index
 * 0 end up at the far left. Big buttons share the remaining width equally through weight(1f).
 * height(IntrinsicSize.Min) fixes the row at the height of its tallest child, which lets a small
 * button use fillMaxHeight plus aspectRatio(1f) to become a square as tall as the big buttons; for
 * example a scanner icon next to one big button is a square on the left and the big button fills
 * the rest.
 */
@Composable
fun BottomBar(
    buttons: List<ButtonItem>,
) {
    HaloFixedButtonBar {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            buttons.forEach { buttonItem ->
                when (buttonItem) {
                    is ButtonItem.BigButton -> {
                        // isPrimary only picks the button style; both styles clip the label to one
                        // line with an ellipsis, so long translations do not make the bar taller.
                        if (buttonItem.isPrimary) {
                            HaloPrimaryLargeButton(
                                onClick = buttonItem.onClick,
                                enabled = buttonItem.isEnabled,
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = stringResource(buttonItem.name),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        } else {
                            HaloSecondaryLargeButton(
                                onClick = buttonItem.onClick,
                                enabled = buttonItem.isEnabled,
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = stringResource(buttonItem.name),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }

                    is ButtonItem.SmallButton -> {
                        // Small buttons show only an icon, on the low surface container colour;
                        // their size comes from the row height, not from a fixed value.
                        HaloCardIconButton(
                            onClick = buttonItem.onClick,
                            enabled = buttonItem.isEnabled,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                        ) {
                            Icon(buttonItem.icon)
                        }
                    }

                    // Additional menu entries are shown in the bottom sheet, not in the bar.
                    is ButtonItem.AdditionalMenuButton -> {}
                }
            }
        }
    }
}

/**
 * The title is fixed; the back and sort actions are shown in every state, and only the multichoice
 * action depends on isArchive.
 */
@Composable
private fun TopBar(
    isArchive: Boolean,
    onBackClick: () -> Unit,
    onMultichoiceClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.receipt_positions_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.ArrowLeft.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
        actions = {
            // Multichoice is not available for archived positions
            if (isArchive.not())
                HaloIconButton(onClick = onMultichoiceClick) {
                    HaloIcons.X24.ListChecklist.Icon(tint = HaloTheme.colors.onSurface)
                }

            HaloIconButton(onClick = onSortClick) {
                HaloIcons.X24.Sorting.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
    )
}

/**
 * The same onDismiss is used for the sheet's own dismiss request and for every menu item, so
 * picking an item closes the sheet exactly as swiping it away does.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    HaloModalBottomSheet(onDismissRequest = onDismiss) {
        // The content function is a ColumnScope extension, so it can be called here only because
        // the sheet's content lambda supplies a ColumnScope receiver.
        additionalMenuBottomSheetContent(buttons = buttons, onDismiss = onDismiss)
    }
}

// Content of the additional menu bottom sheet: a title and one menu item per button.
// Each button runs its own action and then dismisses the sheet.
@Composable
private fun ColumnScope.additionalMenuBottomSheetContent(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    // The sheet content gets m8 padding on all sides, with items stacked from the top and aligned
    // to the start.
    Column(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title is always shown, even when the button list is empty.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding( top = HaloTheme.spacings.m0, bottom = HaloTheme.spacings.m10),
            text = AnnotatedString(stringResource(Res.string.receipt_positions_dialog_choose_action)),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Start,
            style = HaloTheme.typography.titleLarge,
        )

        // The button's own action runs before the dismiss callback, so its intent is posted while
        // the sheet is still open; an empty list leaves only the title.
        buttons.forEach { button ->
            MenuItem(
                text = stringResource(button.name),
                onClick = {
                    button.onClick()
                    onDismiss()
                }
            )
        }
    }
}

/**
 * Unpacks the state into plain values, computes the select-all flag and the dash text once, and
 * adapts two callbacks: the PLU callback receives the position's plu string and the EVSD search
 * callback receives the inner position instead of the checkable wrapper.
 */
@Composable
private fun MainContent(
    state: ExternalIncomingsPositionsComponent.State,
    modifier: Modifier = Modifier,
    onPluClick: (String) -> Unit,
    onPositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit,
    onSearchEvsdClick: (IncomingsPalletPosition) -> Unit
) {
    val isLoading = state.isLoading
    val positions = state.positions
    val showOrderNumbers = state.showOrderNumbers
    // Selection mode is what the rest of the list calls showCheckBox; it controls both the sticky
    // toggle and the row checkboxes.
    val showCheckBox = state.isSelectionState
    val isArchive = state.isArchive
    // all returns true on an empty list, so with no positions the toggle reads deselect all and a
    // tap posts DeselectAll.
    val allSelected = state.positions.all { it.isChecked }
    // The dash is resolved once and passed to every row, instead of each row falling back to the
    // default parameter of PositionItem.
    val dash = stringResource(Res.string.txt_empty_dash)

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // The arguments are positional and must follow the parameter order of populateMainContent
        // exactly; many of them share the type () -> Unit, so swapping two, such as onDeselectAll
        // and onSelectAll, would still compile and silently send the wrong intent.
        populateMainContent(
            showCheckBox,
            isLoading,
            positions,
            state,
            onPackingUnitClick,
            onViolationClick,
            onVeterinaryCertificateClick,
            onEvsdClick,
            allSelected,
            onDeselectAll,
            onSelectAll,
            showOrderNumbers,
            isArchive,
            dash,
            { onPluClick(it.position.plu) },
            onPositionClick,
            onCheckClick,
            onNullifyMarkablePositionClick,
            onDeleteExcisableAlcoholClick,
            onShowMarkableLabelHint,
            { onSearchEvsdClick(it.position) },
        )
    }
}

/**
 * Emits the list in a fixed order: the header item, then either the sticky select-all toggle or a
 * plain spacer, then five shimmer boxes while loading or one row per position. The opt-in is
 * needed for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateMainContent(
    showCheckBox: Boolean,
    isLoading: Boolean,
    positions: List<ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition>,
    state: ExternalIncomingsPositionsComponent.State,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    allSelected: Boolean,
    onDeselectAll: () -> Unit,
    onSelectAll: () -> Unit,
    showOrderNumbers: Boolean,
    isArchive: Boolean,
    dash: String,
    onPluClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onPositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onSearchEvsdClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
) {
    // The header is an ordinary item, so it scrolls away with the list, while the sticky toggle
    // below stays pinned at the top.
    item {
        Header(
            state = state,
            onPackingUnitClick = onPackingUnitClick,
            onViolationClick = onViolationClick,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
        )
    }
    // The sticky header has an opaque surface background so the rows scrolling underneath do not
    // show through it, and the whole column, not just the text, is the tap target.
    if (showCheckBox) {
        // Select all / deselect all toggle pinned above the positions
        stickyHeader {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .clickable { if (allSelected) onDeselectAll.invoke() else onSelectAll.invoke() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                Text(
                    modifier = Modifier.padding(vertical = 0.dp, horizontal = HaloTheme.spacings.m8),
                    text = if (allSelected) stringResource(Res.string.receipt_positions_deselect_all) else stringResource(
                        Res.string.receipt_positions_select_all
                    ),
                    color = HaloTheme.colors.primary,
                    style = HaloTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            }
        }
    } else {
        // Outside selection mode this spacer keeps an m4 gap between the header and the first row
        // in place of the sticky toggle.
        item { Spacer(modifier = Modifier.height(HaloTheme.spacings.m4)) }
    }
    // While loading, exactly five shimmer boxes are shown in place of the rows, whatever the
    // positions list holds, and the header stays visible. In the other branch the index is part of
    // each item key, so a position that moves to another index, for example after sorting, gets a
    // new key and Lazy item state is not carried over to it.
    if (isLoading) {
        repeat(5) {
            item {
                HaloAnimatedShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .clip(HaloTheme.shapes.xLarge),
                )
            }
        }
    } else {
        // Keys must be unique within a LazyColumn, so the index is appended in case two positions
        // share an id: id "A" at indexes 3 and 4 gives "A_3" and "A_4".
        itemsIndexed(
            positions,
            key = { index, item -> item.id + "_" + index }
        ) { _, position ->
            PositionItem(
                shouldShowOrderNumber = showOrderNumbers,
                showCheckBox = showCheckBox,
                isArchive = isArchive,
                item = position,
                dash = dash,
                onPluClick = { onPluClick(position) },
                onPositionClick = onPositionClick,
                onCheckClick = onCheckClick,
                onNullifyMarkablePositionClick = onNullifyMarkablePositionClick,
                onDeleteExcisableAlcoholClick = onDeleteExcisableAlcoholClick,
                onShowMarkableLabelHint = onShowMarkableLabelHint,
                onSearchEvsdClick = { onSearchEvsdClick(position) },
            )
        }
    }
}

/**
 * Collects the header values from the state and its receipt, pairs up the counters, and disables
 * the packing-unit and violation actions while the screen is loading, then draws the header on a
 * low surface container with only its bottom corners rounded.
 */
@Composable
private fun Header(
    state: ExternalIncomingsPositionsComponent.State,
    onPackingUnitClick: () -> Unit,
    onViolationClick: () -> Unit,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
) {
    val orderNumber = state.receipt.orderNumber
    val deliveryDate = state.receipt.deliveryDate
    val ttnDate = state.receipt.ttnDate
    val amountSum = state.amountSum
    val countedAmountSum = state.countedAmountSum
    val ttnNumber = state.receipt.ttn
    val supplier = state.receipt.supplier
    val isEtrnEnabled = state.receipt.isEtrnEnable
    val etrn = state.receipt.electronicWaybillNumber
    // The pair is counted positions first and total positions second: 3 counted out of 10
    // positions passes 3 and 10 to the format string.
    val counted = state.counted to state.positions.size
    // The receipt type is shown by its name value as is, without a string resource.
    val type = state.receipt.type.name
    val violation = state.receipt.hasViolation
    // Adding violations is offered only when the receipt allows it and no load is running, so the
    // cell stops reacting to taps during a reload.
    val violationAdditionAvailable = state.receipt.isViolationsAddingAvailable && !state.isLoading
    // The first value is the receipt's packing units count and the second the actual packing units
    // count; they fill the two slots of the packing-unit format string in that order.
    val packingUnitCount = state.receipt.packingUnitsCount to state.receipt.actualPackingUnitsCount
    // The packing-unit cell can be tapped only when the receipt asks for its logistic units to be
    // updated and the screen is not loading.
    val isPackingUnitClickable = state.receipt.needUpdateLogisticUnits && !state.isLoading
    // The header uses its own empty-value string, separate from the txt_empty_dash used in the
    // position rows.
    val dash = stringResource(Res.string.incomings_pallets_header_empty_value)
    // The shape is xLarge-family xxLarge with onlyBottom() applied, so the header joins the top
    // bar without rounded top corners.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge.onlyBottom(),
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // The second overload receives each value separately, and the whole state as well, which
        // it passes on only to HeaderLabels.
        Header(
            title = supplier,
            dash = dash,
            orderNumber = orderNumber,
            isEtrnEnabled = isEtrnEnabled,
            etrnNumber = etrn,
            positionsCounted = counted,
            supplierCounted = amountSum to countedAmountSum,
            incomingsType = type,
            ttnNumber = ttnNumber,
            deliveryDate = deliveryDate,
            ttnDate = ttnDate,
            isPackingUnitClickable = isPackingUnitClickable,
            onPackingUnitClick = onPackingUnitClick,
            packingUnitCounted = packingUnitCount,
            violationAdditionAvailable = violationAdditionAvailable,
            onViolationClick = onViolationClick,
            violation = violation,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
            state = state,
        )
    }
}

private const val QUANTITY_DASH = "-"

/**
 * Maps the screen state onto the header. Blank shop, order and ETRN strings become null, so the
 * header shows the dash instead of empty text.
 */
// Missing text values are shown as [dash].
@Composable
private fun Header(
    title: String?,
    dash: String,
    orderNumber: String?,
    isEtrnEnabled: Boolean,
    etrnNumber: String?,
    positionsCounted: Pair<Int, Int>,
    supplierCounted: Pair<QuantitySum, QuantitySum>,
    incomingsType: String,
    ttnNumber: String?,
    deliveryDate: LocalDate,
    ttnDate: LocalDate?,
    isPackingUnitClickable: Boolean,
    onPackingUnitClick: () -> Unit,
    packingUnitCounted: Pair<Int, Int>,
    violationAdditionAvailable: Boolean,
    onViolationClick: () -> Unit,
    violation: Boolean,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit,
    state: ExternalIncomingsPositionsComponent.State,
) {
    // Rows appear in this order: supplier title, order line, ETRN and counted cells, the two
    // amount sums, type and TTN, the two dates, the ETRN-only packing-unit and violation row, then
    // the labels.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null supplier shows the dash as the title.
        Text(
            text = title ?: dash,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )
        Text(
            text = stringResource(Res.string.incomings_pallets_header_order, orderNumber ?: dash),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The ETRN number cell appears only for ETRN receipts; without it the counted cell is
            // the only weighted child and takes the whole row width.
            if (isEtrnEnabled) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1F),
                    title = stringResource(Res.string.incomings_pallets_header_etrn_number),
                    description = etrnNumber ?: dash,
                )
            }
            // The counted cell fills the format string with the two integers from
            // positionsCounted, counted first and total second.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_counted),
                description =
                    stringResource(
                        Res.string.incomings_pallets_header_etrn_number_counted_part_format,
                        positionsCounted.first,
                        positionsCounted.second,
                    ),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The first value of the pair is the amount sum and the second is the counted amount
            // sum, matching the two captions below.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_amount_sum),
                description = supplierCounted.first.getFormattedString(),
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_counted_amount_sum),
                description = supplierCounted.second.getFormattedString(),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The type cell takes half of the row, the TTN cell the other half, and a null TTN
            // number shows the dash.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_type),
                description = incomingsType,
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_ttn),
                description = ttnNumber ?: dash,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The delivery date is non-null and is formatted as day, month, year; the TTN date
            // next to it is nullable and shows the dash when missing.
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_delivery_date),
                description = deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy),
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1F),
                title = stringResource(Res.string.incomings_pallets_header_ttn_date),
                description = ttnDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
            )
        }
        // This whole row exists only for ETRN receipts, so non-ETRN receipts show neither packing
        // units nor violations.
        if (isEtrnEnabled) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Clickable only when the packing-unit button is enabled and the ETRN number is
                // non-empty. The title colour follows the same flag.
                ValueDescriptionText(
                    modifier =
                        Modifier
                            .weight(1F)
                            .clickable(enabled = isPackingUnitClickable) { onPackingUnitClick.invoke() },
                    title = stringResource(Res.string.incomings_pallets_header_etrn_packing_unit_count),
                    description =
                        stringResource(
                            Res.string.incomings_pallets_header_etrn_packing_unit_count_format,
                            packingUnitCounted.first,
                            packingUnitCounted.second,
                        ),
                    colors =
                        ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            titleColors =
                                if (isPackingUnitClickable) {
                                    // Primary colour signals that the cell can be tapped.
                                    // Otherwise the default title colour is kept.
                                    HaloTheme.colors.primary
                                } else {
                                    ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.titleColors
                                },
                        ),
                )
                // The violation cell is tappable only when adding violations is available. The
                // title colour is chosen in priority order: error when a violation exists, primary
                // when one can be added, the default otherwise; with both flags true the title is
                // red and the cell still reacts to taps.
                ValueDescriptionText(
                    modifier =
                        Modifier
                            .weight(1F)
                            .clickable(enabled = violationAdditionAvailable) { onViolationClick.invoke() },
                    title = stringResource(Res.string.incomings_pallets_header_violation),
                    description =
                        stringResource(
                            if (violation) {
                                Res.string.incomings_pallets_violations_yes
                            } else {
                                Res.string.incomings_pallets_violations_no
                            },
                        ),
                    colors =
                        ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            titleColors =
                                when {
                                    violation -> HaloTheme.colors.error
                                    violationAdditionAvailable -> HaloTheme.colors.primary
                                    else -> ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.titleColors
                                },
                        ),
                )
            }
        }
        // The labels are the last child of the column and share its m4 spacing; HeaderLabels emits
        // nothing when no label applies.
        HeaderLabels(
            state = state,
            onVeterinaryCertificateClick = onVeterinaryCertificateClick,
            onEvsdClick = onEvsdClick,
        )
    }
}

/**
 * Builds the header labels (alcohol, veterinary certificate, EGAIS, EVSD return,
 * ETN and UPD labels) and shows them in a flow row when there is at least one.
 */
@Composable
private fun HeaderLabels(
    state: ExternalIncomingsPositionsComponent.State,
    onVeterinaryCertificateClick: () -> Unit,
    onEvsdClick: () -> Unit
) {
    val alcohol = state.receipt.alcohol
    val veterinaryCertificates = state.receipt.veterinaryCertificates
    val isNeedEgaisStatus = state.receipt.isNeedEgaisStatus
    val isBlockedByEgaisOrTtnIsEmpty = state.receipt.isBlockedByEgaisOrTtnIsEmpty
    val hasVeterinaryReturns = state.receipt.hasVeterinaryReturns
    val isEtn = state.receipt.isEtn
    val isUpd = state.receipt.isUpd

    // The labels are collected in a fixed order, and stringResource can be called inside buildList
    // because buildList is an inline function. An empty result composes no FlowRow, so no spacing
    // is added under the header.
    buildList {
        // The alcohol label puts the alcohol code name into its format string and uses the custom
        // color5 background; its click handler is empty, so tapping it does nothing.
        if (alcohol != Receipt.AlcoholTypeCode.EMPTY) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(
                        Res.string.incomings_positions_header_alcohol_label,
                        alcohol.name
                    ),
                    customColor = HaloTheme.colors.ext.color5,
                    onClick = {}
                )
            )
        }
        // The veterinary certificate label appears whenever certificate data is present; a null
        // status is passed as an empty string, and tapping posts ShowVeterinaryCertificateHint
        // through the callback.
        if (veterinaryCertificates != null) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(
                        Res.string.incomings_positions_header_vsd_label,
                        veterinaryCertificates.status ?: ""
                    ),
                    onClick = { onVeterinaryCertificateClick() }
                )
            )
        }
        // The EGAIS label carries only the blocked flag and is drawn by EgaisLabel, not by the
        // general Label.
        if (isNeedEgaisStatus) {
            add(
                LabelItem.Egais(isBlocked = isBlockedByEgaisOrTtnIsEmpty)
            )
        }
        // The EVSD return label is tappable and posts ShowEvsdHint through the callback.
        if (hasVeterinaryReturns) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_evsd_return_label),
                    onClick = { onEvsdClick() }
                )
            )
        }
        if (isEtn) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_waybill_etn_label),
                    onClick = {}
                )
            )
        }
        // The UPD label is added only when isUpd equals true; any other value adds nothing.
        if (isUpd == true) {
            add(
                LabelItem.GeneralItem(
                    text = stringResource(Res.string.incomings_positions_header_waybill_upd_label),
                    onClick = {}
                )
            )
        }
    }.takeIf { it.isNotEmpty() }?.let { labels ->
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // Labels are drawn in the order they were added; a general label without a custom
            // colour falls back to color9Highest.
            labels.forEach { label ->
                when (label) {
                    is LabelItem.Egais -> EgaisLabel(isBlocked = label.isBlocked)

                    is LabelItem.GeneralItem -> Label(
                        text = label.text,
                        backgroundColor = label.customColor
                            ?: HaloTheme.colors.ext.color9Highest,
                        label.onClick
                    )
                }
            }
        }
    }
}

/**
 * The label sits in a clickable Box, so the whole label is the tap target; a label built with an
 * empty onClick is still clickable but does nothing.
 */
@Composable
private fun Label(text: String, backgroundColor: Color, onClick: () -> Unit) {
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        HaloSmallLabel(backgroundColor = backgroundColor, contentColor = HaloTheme.colors.onPrimary) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

/**
 * A blocked label gets the color3 background plus a horizontal line in that same colour; an
 * unblocked label gets the secondaryFixedDim background and no line. The stroke width is the m4
 * spacing converted to pixels at draw time.
 */
@Composable
private fun EgaisLabel(isBlocked: Boolean) {
    val strokeWidth = HaloTheme.spacings.m4
    val lineBlockColor = HaloTheme.colors.ext.color3
    val background = if (isBlocked) lineBlockColor
    else HaloTheme.colors.fixed.secondaryFixedDim
    Box {
        HaloSmallLabel(backgroundColor = background, contentColor = HaloTheme.colors.onPrimary) {
            Text(
                text = stringResource(Res.string.incomings_positions_header_item_egais_label),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m2)
                    .drawWithContent {
                        // The text is drawn first, so the line is painted over it rather than
                        // under it.
                        drawContent()
                        // Unblocked labels stop after the text and get no line.
                        if (!isBlocked) return@drawWithContent
                        // The line runs across the full width at half the text height: for a text
                        // box 20 px high it is drawn at y = 10.
                        val centerY = size.height / 2
                        drawLine(
                            color = lineBlockColor,
                            start = Offset(0f, centerY),
                            end = Offset(size.width, centerY),
                            strokeWidth = strokeWidth.toPx()
                        )
                    },
                style = HaloTheme.typography.labelMedium
            )
        }
    }
}

// Draws the label content and, when blocked, a line crossing it from the top left to the bottom right corner.
private fun ContentDrawScope.drawEgaisLabelContent(
    isBlocked: Boolean,
    lineBlockColor: Color,
    strokeWidth: Float,
) {
    drawContent()
    if (isBlocked) {
        drawLine(
            color = lineBlockColor,
            start = Offset(-strokeWidth, 0f),
            end = Offset(size.width + strokeWidth, size.height),
            strokeWidth = strokeWidth,
        )
    }
}

/**
 * Builds one position card: picks the card's gradient colour from the EGAIS state and counting
 * progress, routes taps according to selection mode, and hands the trailing controls and the
 * detail rows to the two helpers below.
 */
@Composable
internal fun PositionItem(
    shouldShowOrderNumber: Boolean,
    showCheckBox: Boolean,
    isArchive: Boolean,
    item: CheckableIncomingsPalletPosition,
    dash: String = stringResource(Res.string.txt_empty_dash),
    onPluClick: (String) -> Unit,
    onPositionClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onCheckClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onNullifyMarkablePositionClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (item: CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    onSearchEvsdClick: (IncomingsPalletPosition) -> Unit,
) {
    // with brings the extension isExistsAndNot0 declared inside VeterinaryReturn into scope; the
    // reason row is shown only when that check passes.
    val shouldShowEvsdReturnReason =
        with(IncomingsPalletPosition.VeterinaryReturn) { item.position.veterinaryReturn.isExistsAndNot0 }
    val quantityFinal = item.position.correctedQuantity
    val isEgaisBlock = item.position.egaisState.isBlock()

    // The packing list quantity takes precedence over the target quantity when present; the same
    // value decides the colour below and is shown and compared in the detail rows.
    val targetQuantity = item.position.packingListQuantity ?: item.position.targetQuantity
    // EGAIS blocking wins over everything and gives color3, even in the archive. Otherwise
    // archived rows get no colour, uncounted rows get none, and counted rows get color2 on an
    // exact match or color3 on a mismatch: target 10.0 counted 10.0 gives color2, counted 8.0
    // gives color3. The comparison is exact Double equality.
    val modifierBackgroundColor = if (isEgaisBlock) {
        HaloTheme.colors.ext.color3
    } else if (!isArchive) {
        when {
            quantityFinal == null -> null
            quantityFinal == targetQuantity -> HaloTheme.colors.ext.color2
            else -> HaloTheme.colors.ext.color3
        }
    } else null

    val modifier = Modifier.fillMaxWidth()
        .padding(horizontal = HaloTheme.spacings.m8)
    // In selection mode a tap toggles the row's check; outside it a tap opens the position. A long
    // press posts the check callback only outside selection mode and does nothing inside it.
    HaloStatisticWidgetBySurface(
        title = {
            Text(
                text = item.position.name,
                modifier = Modifier.fillMaxWidth(ITEM_TITLE_WIDTH_FRACTION)
            )
        },
        subtitle = {},
        onClick = {
            if (showCheckBox) {
                onCheckClick(item)
            } else {
                onPositionClick(item)
            }
        },
        onLongClick = {
            if (!showCheckBox) {
                onCheckClick(item)
            }
        },
        modifier = modifier,
        gradientColor = modifierBackgroundColor,
        actionIcon = {
            positionItemContent(
                item = item,
                onNullifyMarkablePositionClick = onNullifyMarkablePositionClick,
                onDeleteExcisableAlcoholClick = onDeleteExcisableAlcoholClick,
                showCheckBox = showCheckBox,
                onCheckClick = onCheckClick,
            )
        },
    ) {
        // This call resolves to the ColumnScope overload below through its parameter list; the PLU
        // callback passes on the plu of the position in the row.
        PositionItem(
            item = item,
            shouldShowOrderNumber = shouldShowOrderNumber,
            shouldShowEvsdReturnReason = shouldShowEvsdReturnReason,
            onPluClick = { onPluClick(it.position.plu) },
            onSearchEvsdClick = { onSearchEvsdClick(it.position) },
            onShowMarkableLabelHint = onShowMarkableLabelHint,
            targetQuantity = targetQuantity,
            correctedQuantity = quantityFinal,
            showCheckBox = showCheckBox,
            dash = dash,
        )
    }
}

// Trailing controls of a pallet position row: the clear icon (nullify a markable position
// or delete excisable alcohol) and the optional selection checkbox.
@Composable
internal fun positionItemContent(
    item: ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition,
    onNullifyMarkablePositionClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    onDeleteExcisableAlcoholClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit,
    showCheckBox: Boolean,
    onCheckClick: (ExternalIncomingsPositionsComponent.CheckableIncomingsPalletPosition) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        // The clear icon is shown when the position can be nullified as markable or deleted as
        // excise alcohol; when both hold, the tap nullifies the markable position.
        if (item.position.isMarkableNullify || item.position.isDeletableExciseAlcohol) {
            // The click lambda is remembered per item and per callback pair, so it is rebuilt only
            // when one of them changes.
            val onClick: () -> Unit = remember(item, onNullifyMarkablePositionClick, onDeleteExcisableAlcoholClick) {
                {
                    if (item.position.isMarkableNullify) {
                        onNullifyMarkablePositionClick(item)
                    } else {
                        onDeleteExcisableAlcoholClick(item)
                    }
                }
            }
            Icon(
                imageVector = HaloIcons.X24.clear,
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onClick),
                tint = HaloTheme.colors.primary
            )
        }
        if (showCheckBox) {
            val checked = item.isChecked
            // The checkbox ignores the Boolean it receives and posts the toggle for the item, so
            // its checked state comes only from item.isChecked in the next state.
            val onCheckedChange: (Boolean) -> Unit = remember(onCheckClick, item) { { onCheckClick(item) } }
            HaloCheckbox(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
    }
}

/**
 * Lays out the detail rows of a card: PLU and amount, counted and VSD quantity, shelf life and
 * EVSD return, the return reason, the order number and the markable label, each optional row shown
 * only when its data is present.
 */
@Composable
private fun ColumnScope.PositionItem(
    item: CheckableIncomingsPalletPosition,
    shouldShowOrderNumber: Boolean,
    shouldShowEvsdReturnReason: Boolean,
    onPluClick: (CheckableIncomingsPalletPosition) -> Unit,
    onSearchEvsdClick: (CheckableIncomingsPalletPosition) -> Unit,
    onShowMarkableLabelHint: () -> Unit,
    targetQuantity: Double,
    correctedQuantity: Double?,
    showCheckBox: Boolean,
    dash: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // The PLU cell is tappable in any mode and opens goods info through the plu callback.
            ValueDescriptionText(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onPluClick(item) },
                title = stringResource(Res.string.receipt_position_plu_hint),
                value = item.position.plu,
            )
            // The amount title tells which quantity is shown: the ordered amount title when there
            // is no packing list quantity, the item amount title when the packing list quantity
            // replaced the target.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = if (item.position.packingListQuantity == null) {
                    stringResource(Res.string.receipt_position_ordered_amount)
                } else {
                    stringResource(Res.string.receipt_position_item_amount)
                },
                value = item.position.uomCode.getFormattedString(targetQuantity),
                valueMaxLines = 2,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // An uncounted position shows the dash. The value turns color9Highest when it is
            // counted and differs from the target, for example 8 of 10; matching or uncounted
            // values stay primary.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = correctedQuantity?.let { item.position.uomCode.getFormattedString(it) } ?: dash,
                title = stringResource(Res.string.receipt_position_counted),
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                    descriptionColor = if (correctedQuantity != targetQuantity && correctedQuantity != null) {
                        HaloTheme.colors.ext.color9Highest
                    } else {
                        HaloTheme.colors.primary
                    },
                ),
            )
            // The VSD cell appears only when a certificate quantity exists. When an EVSD search is
            // needed, it shows a search prompt instead of the quantity, tappable only outside
            // selection mode so taps in selection mode fall through to the card.
            item.position.veterinaryCertificateQuantity?.let { quantity ->
                if (item.position.needShowSearchEvsd) {
                    val modifierEvsdAmount = if (!showCheckBox) {
                        Modifier
                            .weight(1f)
                            .clickable { onSearchEvsdClick(item) }
                    } else {
                        Modifier.weight(1f)
                    }
                    ValueDescriptionText(
                        modifier = modifierEvsdAmount,
                        description = stringResource(Res.string.receipt_position_search_by_evsd),
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                            descriptionColor = HaloTheme.colors.primary,
                        ),
                    )
                } else {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_count_by_vsd),
                        value = item.position.uomCode.getFormattedString(quantity),
                    )
                }
            }
        }
        // The row appears when either value exists, and each cell inside is added on its own, so a
        // single cell takes the full width.
        if (item.position.expirationDateTime != null || item.position.veterinaryReturn != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                item.position.expirationDateTime?.let {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_item_shelf_life),
                        value = if (it.isUnlimited()) {
                            stringResource(Res.string.receipt_position_item_unlimited_shelf_life)
                        } else {
                            it.formatOnlyDate()
                        },
                    )
                }
                item.position.veterinaryReturn?.let {
                    ValueDescriptionText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(Res.string.receipt_position_item_evsd_return_calculated),
                        value = item.position.uomCode.getFormattedString(it.quantity),
                    )
                }
            }
        }
        // The reason name is shown when the return passes isExistsAndNot0; a missing reason falls
        // back to the dash.
        if (shouldShowEvsdReturnReason) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(
                        Res.string.receipt_position_item_evsd_return_reason,
                    ),
                    value = item.position.veterinaryReturn?.reason?.name ?: dash,
                )
            }
        }

        // ifEmpty replaces only an empty order string with the dash; a string of spaces is shown
        // as is.
        if (shouldShowOrderNumber) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(
                        Res.string.receipt_position_order,
                    ),
                    value = item.position.order.ifEmpty { dash },
                )
            }
        }

        // Markable positions get a color1High label whose tap posts ShowMarkableLabelHint.
        if (item.position.isStatusMarkable) {
            Label(
                stringResource(Res.string.receipt_position_markable_label),
                HaloTheme.colors.ext.color1High,
                onShowMarkableLabelHint,
            )
        }
    }
}

/**
 * An empty statistic widget with the same full width and m8 horizontal padding as a position card;
 * here it is used by the main content preview.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    HaloStatisticWidget(
        {},
        {},
        {},
        modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {}
}

/**
 * Decides the bottom bar. Selection mode returns exactly Cancel and Nullify. Otherwise release is
 * added when the receipt can be applied and report when archived, and the scanner is added in
 * every case, as a big Scan button when nothing else was added or as a small icon at index 0
 * otherwise. A kebab icon and its menu entries follow when markable nullify or certificate
 * requests are possible. Trace with canApply and markable nullify only: [release], then [scanner,
 * release], then [kebab, scanner, release, clean marks]; the bar shows the first three and the
 * sheet shows clean marks.
 */
private fun ExternalIncomingsPositionsComponent.State.getButtons(
    onApply: () -> Unit,
    onScan: () -> Unit,
    onCancel: () -> Unit,
    onClear: () -> Unit,
    onReport: () -> Unit,
    onNullifyMarkable: () -> Unit,
    onRequestCert: () -> Unit,
    onShowAdditionalMenu: () -> Unit
): List<ButtonItem> {
    // Nullify is enabled only when at least one position is checked, while Cancel stays enabled;
    // no menu entries are produced in this mode.
    if (isSelectionState) {
        val hasSelected = positions.any { it.isChecked }
        return listOf(
            ButtonItem.BigButton(
                name = Res.string.txt_cancel,
                isPrimary = false,
                isEnabled = true,
                onClick = onCancel,
            ),
            ButtonItem.BigButton(
                name = Res.string.receipt_positions_btn_nullify,
                isPrimary = true,
                isEnabled = hasSelected,
                onClick = onClear,
            ),
        )
    }

    val buttons = mutableListOf<ButtonItem>()

    // Release and report are added independently, so an archived receipt that can still be applied
    // shows both big buttons sharing the width.
    if (receipt.canApply) {
        buttons.add(
            ButtonItem.BigButton(
                name = Res.string.receipt_positions_btn_release,
                isPrimary = true,
                isEnabled = !isLoading,
                onClick = onApply
            )
        )
    }

    if (isArchive) {
        buttons.add(
            ButtonItem.BigButton(
                name = Res.string.incomings_pallets_report,
                isPrimary = true,
                isEnabled = !isLoading,
                onClick = onReport
            )
        )
    }

    // Apart from the kebab, the small buttons are disabled while loading, just like the big
    // buttons.
    if (buttons.isEmpty()) {
        buttons.add(
            ButtonItem.BigButton(
                name = Res.string.receipt_positions_btn_scan,
                isPrimary = true,
                isEnabled = !isLoading,
                onClick = onScan
            )
        )
    } else {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.ScannerBarcode,
                isEnabled = !isLoading,
                onClick = onScan
            )
        )
    }

    var additionalMenuAsButton = false
    if (buttons.isEmpty() && receipt.canRequestCertificates) {
        additionalMenuAsButton = true
        buttons.add(
            ButtonItem.BigButton(
                name = Res.string.receipt_positions_menu_request_cert,
                isPrimary = true,
                isEnabled = !isLoading,
                onClick = onRequestCert
            )
        )
    }

    // The kebab is inserted at index 0, ahead of the scanner icon, and is enabled even while
    // loading. Its menu entries are appended to the end of the same list; BottomBar skips them and
    // the sheet picks them up by type.
    if (canMarkableNullifyAnyPosition || (receipt.canRequestCertificates && !additionalMenuAsButton)) {
        buttons.add(
            0,
            ButtonItem.SmallButton(
                icon = HaloIcons.X24.MenuKebab,
                isEnabled = true,
                onClick = onShowAdditionalMenu
            )
        )
        if (canMarkableNullifyAnyPosition) {
            buttons.add(
                ButtonItem.AdditionalMenuButton(
                    name = Res.string.receipt_positions_menu_clean_marks,
                    onClick = onNullifyMarkable
                )
            )
        }
        if (receipt.canRequestCertificates && !additionalMenuAsButton) {
            buttons.add(
                ButtonItem.AdditionalMenuButton(
                    name = Res.string.receipt_positions_menu_request_cert,
                    onClick = onRequestCert
                )
            )
        }
    }

    return buttons
}

/**
 * Renders the top bar with isArchive false, so the multichoice and sort actions both appear.
 */
@Composable
private fun TopBarPreview() {
    HaloTheme {
        TopBar(
            isArchive = false,
            onBackClick = {},
            onMultichoiceClick = {},
            onSortClick = {}
        )
    }
}

/**
 * Renders a single empty placeholder card instead of real positions.
 */
@Composable
private fun MainContentPreview() {
    HaloTheme {
        Placeholder()
    }
}

/**
 * Renders the bar as getButtons builds it for an appliable receipt with no menu: the small scanner
 * square on the left and the primary release button taking the remaining width.
 */
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(
            buttons = listOf(
                ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    isEnabled = true,
                    onClick = {}
                ),
                ButtonItem.BigButton(
                    name = Res.string.receipt_positions_btn_release,
                    isPrimary = true,
                    isEnabled = true,
                    onClick = {}
                )
            )
        )
    }
}
