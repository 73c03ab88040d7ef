/*
 * Renders the reclamation positions screen of a Decompose component with Compose: a top bar, a
 * pull-to-refresh list of position cards under a collapsible reclamation header, a bottom action
 * bar, and several bottom sheets with a loading dialog. Data flows one way. Fields are derived
 * from the component's uiState through the screen scope and passed down as State objects or plain
 * values, and user actions on the component go back as Intents posted to it. Two pieces of local
 * UI state, the open additional menu and the position whose context menu is open, live in
 * ScreenContent, while the component-owned bottom sheet slot picks one of five child sheets.
 * Preview functions at the end render the list and the bottom bar with hand-built sample data.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.Content as IncomingsSortContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.Content as ReclamationMarkedPositionScanBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.Content as ReclamationQuantityPositionCountBottomSheetContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.Content as AddExciseAlcoholStampContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.Content as DeleteTobaccoStampContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseComponentContentScope
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_pallet_in_this_reclamation
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_pallet_in_this_reclamation_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_delete_selected
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_search_and_add_product
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import androidx.compose.foundation.layout.ColumnScope
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_remove_without_discrepancy_button_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_options
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_deselect_all
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_select_all
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.PositionCheckable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_by_document_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_comment_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_counted_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_diff_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_plu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_production_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_reason_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_shelf_life_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_appr
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_rejected
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.ui.graphics.Color
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_action_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_all_datamatrix
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_datamatrix
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_position
import androidx.compose.foundation.layout.size
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_document_number
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_ttn
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallets_type
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quality
import brilerel.features.incomings.presentation.generated.resources.reclamation_type_quantity
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ListChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_empty_title
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances

/**
 * Компоновка экрана: шапка, список, нижняя панель и диалоги.
 */
@Composable
internal fun ScreenContent(
    modifier: Modifier,
    component: ReclamationQuantityPositionsComponent,
    scope: BaseComponentContentScope<ReclamationQuantityPositionsComponent.State, ReclamationQuantityPositionsComponent.Effect>,
) {
    // The pull indicator state is held here, but isRefreshing is always passed as false below, so
    // progress during a reload is shown by the loading dialog rather than by this state.
    val pullToRefreshState = rememberPullToRefreshState()
    // Each derived state reads scope.uiState.value inside derivedStateOf, so it re-evaluates
    // whenever uiState changes but notifies its readers only when the selected field itself
    // changes; remember without keys keeps one derived state for the lifetime of this composition.
    val isLoading = remember { derivedStateOf { scope.uiState.value.isLoading } }
    val list = remember { derivedStateOf { scope.uiState.value.list } }
    val palletNumber = remember { derivedStateOf { scope.uiState.value.pallet.palletNumber } }
    val reclamation = remember { derivedStateOf { scope.uiState.value.reclamation } }
    val auraDevice = koinInject<AuraDevice>()
    val isSelectionMode = remember { derivedStateOf { scope.uiState.value.isSelectionState } }
    // Количество выбранных позиций - нужно для отображения в нижней панели
    val selectedCount = remember { derivedStateOf { scope.uiState.value.list.count { it.isChecked } } }
    // Local UI flags that are not kept in the component: true opens AdditionalMenuBottomSheet, and
    // a non-null position opens PositionMenuBottomSheet for that position. Because they use
    // remember and not rememberSaveable, an open menu is not restored when the host is recreated.
    val showAdditionalMenu = remember { mutableStateOf(false) }
    val showMenuForPosition = remember { mutableStateOf<ReclamationPalletPosition?>(null) }

    val snackbar = scope.snackbar

    // The slots receive State objects instead of their values, so the reads happen inside
    // contentTopBar and contentBottomBar, and a change such as a new selected count recomposes
    // that slot's function rather than the whole of ScreenContent.
    Scaffold(
        modifier = modifier,
        topBar = {
            contentTopBar(component, reclamation, list)
        },
        bottomBar = {
            contentBottomBar(
                component,
                isSelectionMode,
                isLoading,
                selectedCount,
                reclamation,
                showAdditionalMenu,
                list,
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Pulling the list posts Intent.GetPositions; the container is told it is never
            // refreshing, so it has no link to uiState.isLoading.
            PullToRefreshContainer(
                onRefresh = { component.postIntent(Intent.GetPositions) },
                isRefreshing = false,
                state = pullToRefreshState,
            ) {
                // Arguments are positional. onPositionClick, onToggleCheck and onShowMenu share
                // one function type, and so do onSelectAll and onDeselectAll, so a reordering
                // would still compile but would wire the wrong action; the order here follows the
                // PositionsList signature. onTtnClick turns a tap on the TTN value into
                // ShowIncomingInfo with the reclamation's incomingId, while onShowMenu only sets
                // local state and posts nothing.
                PositionsList(
                    reclamation.value,
                    list.value,
                    isLoading.value,
                    reclamation.value.isEditable,
                    isSelectionMode.value,
                    { position -> component.postIntent(Intent.OpenPosition(position)) },
                    { component.postIntent(Intent.ShowIncomingInfo(reclamation.value.incomingId)) },
                    { position -> component.postIntent(Intent.TogglePositionChecked(position)) },
                    { position -> showMenuForPosition.value = position },
                    { component.postIntent(Intent.SelectAll) },
                    { component.postIntent(Intent.DeselectAll) },
                )
            }
        }
    }

    // BottomSheet меню для конкретной позиции
    showMenuForPosition.value?.let { position ->
        PositionMenuBottomSheet(
            position = position,
            onDismiss = { showMenuForPosition.value = null },
            onDeleteStamps = {
                component.postIntent(Intent.DeleteAllStampsFromPosition(position))
                showMenuForPosition.value = null
            },
            onRemoveDatamatrix = {
                component.postIntent(Intent.RemoveDatamatrixFromPosition(position))
                showMenuForPosition.value = null
            },
            onDeletePosition = {
                component.postIntent(Intent.DeletePositions(listOf(position)))
                showMenuForPosition.value = null
            },
        )
    }

    // Additional menu bottom sheet
    if (showAdditionalMenu.value) {
        // Like the position menu above, each sheet action posts its intent first and then clears
        // the local flag, which removes the sheet from composition; a plain dismissal only clears
        // the flag and posts nothing.
        AdditionalMenuBottomSheet(
            onDismiss = { showAdditionalMenu.value = false },
            onDeleteWithoutDiscrepancy = {
                component.postIntent(ReclamationQuantityPositionsComponent.Intent.DeletePositionsWithoutDiscrepancy)
                showAdditionalMenu.value = false
            }
        )
    }

    // A full-screen loading dialog is composed over the screen while uiState.isLoading is true.
    // Together with the bottom bar buttons that are disabled during loading, it is the loading
    // feedback, since the pull container's isRefreshing is fixed at false.
    if (isLoading.value) {
        HaloDialog(
            state = HaloDialogState.loading(),
        )
    }

    // The child sheet is owned by the component's Decompose slot, not by local state:
    // subscribeAsState turns the slot into Compose state, a null child renders nothing, and each
    // branch calls the Content extension of that child's own component. These are imported under
    // distinct aliases because all five are named Content.
    val slot by component.bottomSheetSlot.subscribeAsState()
    slot.child?.instance?.let { instance ->
        when (instance) {
            is ReclamationQuantityPositionsComponent.BottomSheet.Sort -> instance.component.IncomingsSortContent()
            is ReclamationQuantityPositionsComponent.BottomSheet.DeleteTobaccoStamp ->
                instance.component.DeleteTobaccoStampContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.AddExciseAlcohol ->
                instance.component.AddExciseAlcoholStampContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.QuantityPositionCount ->
                instance.component.ReclamationQuantityPositionCountBottomSheetContent()

            is ReclamationQuantityPositionsComponent.BottomSheet.MarkedPositionScan ->
                instance.component.ReclamationMarkedPositionScanBottomSheetContent()
        }
    }
}

// Top bar slot of the positions screen: wires back, multichoice and sort clicks to the component's intents.
@Composable
private fun contentTopBar(
    positionsComponent: ReclamationQuantityPositionsComponent,
    reclamationState: State<Reclamation>,
    listState: State<List<ReclamationQuantityPositionsComponent.PositionCheckable>>,
) {
    // The delegated reads make this function, rather than ScreenContent, recompose when the
    // reclamation or the list changes.
    val reclamation by reclamationState
    val list by listState
    // hasCheckableItems is true when at least one entry has canDeletePosition; on an empty list
    // any returns false and the multichoice button is hidden.
    TopBar(
        isEditable = reclamation.isEditable,
        hasCheckableItems = list.any { it.position.canDeletePosition },
        onBackClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.BackClick) },
        onMultichoiceClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.ToggleSelectionState) },
        onSortClick = { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.OpenSortDialog) },
    )
}

// Bottom bar slot of the positions screen: opens the additional menu, the scanner, and deletes the checked positions.
@Composable
private fun contentBottomBar(
    positionsComponent: ReclamationQuantityPositionsComponent,
    selectionState: State<Boolean>,
    loadingState: State<Boolean>,
    selectionsCountState: State<Int>,
    reclamationState: State<Reclamation>,
    showAdditionalMenu: MutableState<Boolean>,
    listState: State<List<ReclamationQuantityPositionsComponent.PositionCheckable>>,
) {
    val isSelectionState by selectionState
    val isLoading by loadingState
    val selectionsCount by selectionsCountState
    val reclamation by reclamationState
    val list by listState

    // Positional order must match BottomBar's parameters: mode, loading, count, then
    // canSearchAndAdd before canDeleteWithoutDifference, and then the menu, scan and delete
    // callbacks. The two flags and the three callbacks each share a type, so a swap would compile
    // silently.
    BottomBar(
        isSelectionState,
        isLoading,
        selectionsCount,
        reclamation.canSearchAndAdd,
        reclamation.canDeleteWithoutDifference,
        { showAdditionalMenu.value = true },
        { positionsComponent.postIntent(ReclamationQuantityPositionsComponent.Intent.ShowScanner) },
        {
            // list is a delegated local, so the lambda calls listState.value each time it runs and
            // deletes whatever is checked at click time. Checked entries are sent whether or not
            // their position has canDeletePosition; with five entries of which two are checked,
            // DeletePositions receives those two positions in list order.
            val positionsToDelete = list.filter { it.isChecked }.map { it.position }
            // With nothing checked no intent is posted. BottomBar already disables the button when
            // the count is 0, so this is a second guard.
            if (positionsToDelete.isNotEmpty())
                positionsComponent.postIntent(
                    ReclamationQuantityPositionsComponent.Intent.DeletePositions(positionsToDelete)
                )
        }
    )
}

/**
 * Public entry point. BaseScreenComponentContent provides the content scope as this, which is
 * handed on as scope together with the component via this@Content; ScreenContent then takes
 * uiState and the snackbar host from that scope.
 */
@Composable
fun ReclamationQuantityPositionsComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        ScreenContent(modifier = modifier, component = this@Content, scope = this)
    }
}

/**
 * Back and sort are always shown; the back arrow posts BackClick and the sort icon posts
 * OpenSortDialog, and only the multichoice icon depends on the flags.
 */
@Composable
private fun TopBar(
    isEditable: Boolean,
    hasCheckableItems: Boolean,
    onBackClick: () -> Unit,
    onMultichoiceClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.reclamation_pallet_positions_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.ArrowLeft.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
        actions = {
            // Multichoice is offered only for an editable reclamation that has checkable items
            if (isEditable && hasCheckableItems) {
                // The bound reference onMultichoiceClick::invoke behaves exactly like passing
                // onMultichoiceClick; in ScreenContent it posts ToggleSelectionState.
                HaloIconButton(onClick = onMultichoiceClick::invoke) {
                    HaloIcons.X24.ListChecklist.Icon(tint = HaloTheme.colors.onSurface)
                }
            }

            HaloIconButton(onClick = onSortClick) {
                HaloIcons.X24.Sorting.Icon(tint = HaloTheme.colors.onSurface)
            }
        },
    )
}

// Bottom action bar: in selection mode it deletes the selected positions,
// otherwise it shows the additional menu button and the scan button.
@Composable
private fun BottomBar(
    isSelectionState: Boolean,
    isLoading: Boolean,
    selectionsCount: Int,
    canSearchAndAdd: Boolean,
    canDeleteWithoutDifference: Boolean,
    onShowAdditionalMenu: () -> Unit,
    onScan: () -> Unit,
    onDeleteSelect: () -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // In selection mode the bar holds only the delete button. It is enabled when no load is
        // running and at least one entry is checked, so it stays disabled with selectionsCount 0
        // or during loading. The count is also formatted into its label, so two checked entries
        // show 2.
        if (isSelectionState) {
            HaloPrimaryLargeButton(
                onClick = onDeleteSelect,
                enabled = !isLoading && selectionsCount > 0,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(
                        Res.string.reclamation_pallet_positions_delete_selected,
                        selectionsCount
                    ),
                )
            }
        } else {
            // IntrinsicSize.Min gives the row the minimum intrinsic height of its tallest child,
            // so the kebab card, with fillMaxHeight and aspectRatio 1f, becomes a square as tall
            // as the scan button. When both flags are false the row is empty and the bar shows no
            // action outside selection mode.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
            ) {
                // The kebab card appears only when reclamation.canDeleteWithoutDifference is true
                // and opens the additional menu, whose only entry posts
                // DeletePositionsWithoutDiscrepancy.
                if (canDeleteWithoutDifference)  {
                    HaloCardIconButton(
                        enabled = !isLoading,
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface
                        ),
                        onClick = onShowAdditionalMenu,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .fillMaxHeight()
                    ) {
                        HaloIcons.X24.MenuKebab.Icon(tint = HaloTheme.colors.onSurface)
                    }
                }
                // The scan button takes the remaining width through weight and posts ShowScanner.
                // Like the kebab card, it is disabled while loading.
                if (canSearchAndAdd) {
                    HaloPrimaryLargeButton(
                        enabled = !isLoading,
                        onClick = onScan,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(Res.string.reclamation_pallet_positions_search_and_add_product))
                    }
                }
            }
        }
    }
}

/**
 * A modal sheet wrapper whose dismissal calls onDismiss, which in ScreenContent clears
 * showAdditionalMenu. The content is a ColumnScope extension, so it can only be called where a
 * ColumnScope receiver is in scope, here the sheet's content lambda.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    onDismiss: () -> Unit,
    onDeleteWithoutDiscrepancy: () -> Unit,
) {
    HaloModalBottomSheet(onDismissRequest = onDismiss) {
        additionalMenuBottomSheetContent(onDeleteWithoutDiscrepancy = onDeleteWithoutDiscrepancy)
    }
}

// Content of the additional menu bottom sheet: title and the delete-without-discrepancy action.
@Composable
private fun ColumnScope.additionalMenuBottomSheetContent(
    onDeleteWithoutDiscrepancy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.reclamation_position_delete_options),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = HaloTheme.spacings.m10),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )
        // The click only forwards to onDeleteWithoutDiscrepancy. Closing the sheet is done by the
        // caller's lambda, which clears showAdditionalMenu after posting the intent.
        MenuItem(
            text = stringResource(Res.string.reclamation_pallet_position_remove_without_discrepancy_button_title),
            onClick = { onDeleteWithoutDiscrepancy() }
        )
    }
}

/**
 * A lazy list shell that adapts the position-level callbacks to PositionCheckable ones by
 * unwrapping .position. In this way positionsListItems and PositionItem work with list entries
 * while the intents receive domain positions.
 */
@Composable
private fun PositionsList(
    reclamation: Reclamation,
    list: List<ReclamationQuantityPositionsComponent.PositionCheckable>,
    isLoading: Boolean,
    isEditable: Boolean,
    isSelectionState: Boolean,
    onPositionClick: (ReclamationPalletPosition) -> Unit,
    onTtnClick: () -> Unit,
    onToggleCheck: (ReclamationPalletPosition) -> Unit,
    onShowMenu: (ReclamationPalletPosition) -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m4,
            vertical = HaloTheme.spacings.m2
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The positional order matches positionsListItems' parameters, including onDeselectAll
        // before onSelectAll. Both have the same type, so swapping them would still compile.
        positionsListItems(
            list, isLoading, isSelectionState, reclamation, onTtnClick, onDeselectAll, onSelectAll, isEditable,
            { onPositionClick(it.position) }, { onToggleCheck(it.position) }, { onShowMenu(it.position) },
        )
    }
}

// Builds the list content of the reclamation positions screen: an empty-state placeholder,
// a select/deselect-all header in selection mode, and the positions themselves.
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.positionsListItems(
    list: List<PositionCheckable>,
    isLoading: Boolean,
    isSelectionState: Boolean,
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    onDeselectAll: () -> Unit,
    onSelectAll: () -> Unit,
    isEditable: Boolean,
    onPositionClick: (PositionCheckable) -> Unit,
    onToggleCheck: (PositionCheckable) -> Unit,
    onShowMenu: (PositionCheckable) -> Unit
) {
    // The empty state appears only when the list is empty and no load is running. An empty list
    // during loading falls into the else branch and shows just the header, with the loading dialog
    // on top. The single item uses fillParentMaxSize, so the placeholder, weighted 1f under the
    // header, takes the rest of the viewport height.
    if (list.isEmpty() && !isLoading) {
        item {
            Column(modifier = Modifier.fillParentMaxSize()) {
                PositionsHeader(
                    reclamation = reclamation,
                    onTtnClick = onTtnClick,
                    modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m2)
                )
                EmptyPositionsPlaceholder(modifier = Modifier.weight(1f))
            }
        }
    } else {
        if (isSelectionState) {
            // Select-all considers only entries with canDeletePosition, the same entries that get
            // a checkbox. allSelected needs at least one such entry: with three entries, two
            // deletable and both checked, it is true and the header offers deselect all; with no
            // deletable entries it is false and the header offers select all.
            val checkablePositions = list.filter { it.position.canDeletePosition }

            val allSelected = checkablePositions.isNotEmpty() && checkablePositions.all {
                it.isChecked
            }

            // The sticky header stays pinned at the top while the cards scroll, and its surface
            // background covers cards passing beneath it. It is emitted only in selection mode,
            // before the reclamation header item.
            stickyHeader {
                // Keyed on allSelected and on both callbacks, so the click lambda is rebuilt when
                // the selection flips. Without allSelected as a key, the remembered lambda would
                // keep the choice made in its first composition.
                val onClick = remember(allSelected, onDeselectAll, onSelectAll) {
                    {
                        if (allSelected) onDeselectAll() else onSelectAll()
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HaloTheme.colors.surface)
                        .clickable(onClick = onClick)
                ) {
                    Spacer(Modifier.height(HaloTheme.spacings.m4))
                    Text(
                        text = stringResource(
                            if (allSelected) {
                                Res.string.receipt_positions_deselect_all
                            } else {
                                Res.string.receipt_positions_select_all
                            }
                        ),
                        modifier = Modifier.padding(
                            horizontal = HaloTheme.spacings.m8
                        ),
                        color = HaloTheme.colors.primary,
                        style = HaloTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(HaloTheme.spacings.m2))
                }
            }
        }

        // The reclamation header is an ordinary lazy item, so it scrolls away with the cards. Its
        // expanded flag, held with remember, starts again as expanded when the item is composed
        // anew after leaving composition.
        item {
            PositionsHeader(
                reclamation = reclamation,
                onTtnClick = onTtnClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = HaloTheme.spacings.m2)
            )
        }

        // Keys must be unique within a LazyColumn. Joining the position id with the index keeps
        // them unique even if two entries share an id; for example, id 7 at index 2 gets the key
        // 7_2.
        itemsIndexed(
            items = list,
            key = { index, item -> "${item.position.id}_$index" }
        ) { index, item ->
            PositionItem(
                positionCheckable = item,
                isSelectionState = isSelectionState,
                isEditable = isEditable,
                onClick = { onPositionClick(item) },
                onToggleCheck = { onToggleCheck(item) },
                onShowMenu = { onShowMenu(item) },
            )
        }

        // A zero-sized trailing item; under spacedBy it adds one more m2 gap after the last card.
        item {
        }
    }
}

// Card for a single reclamation position: name, quantities, difference, rejection notes and status.
@Suppress("FunctionName", "LongParameterList", "LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
@Composable
private fun PositionItem(
    positionCheckable: ReclamationQuantityPositionsComponent.PositionCheckable,
    isSelectionState: Boolean,
    isEditable: Boolean,
    onClick: () -> Unit,
    onToggleCheck: () -> Unit,
    onShowMenu: () -> Unit,
) {
    val position = positionCheckable.position
    // clip comes before background and clickable, so both the fill and the press ripple follow the
    // xxLarge shape. The padding is applied after clickable, so the whole card, padding included,
    // responds to taps.
    val modifier = Modifier
        .fillMaxWidth()
        .clip(HaloTheme.shapes.xxLarge)
        .background(HaloTheme.colors.surfaceContainerLow)
    // In selection mode a tap toggles the check, and cards without canDeletePosition are not
    // clickable at all. Outside selection mode every card is clickable and opens the position. The
    // remembered dispatcher is keyed on the mode and on both callbacks, so it switches behaviour
    // as soon as the mode changes.
    Column(
        modifier = modifier
            .clickable(
                enabled = position.canDeletePosition || !isSelectionState,
                onClick = remember(isSelectionState, onToggleCheck, onClick) {
                    {
                        if (isSelectionState) {
                            onToggleCheck()
                        } else {
                            onClick()
                        }
                    }
                },
            )
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title falls back to the article when name is null, empty or whitespace only, and
            // is cut to two lines with an ellipsis.
            Text(
                text = position.name.takeUnless { it.isNullOrBlank() } ?: position.article,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium,
            )

            // The trailing control is a checkbox for deletable positions in selection mode, and
            // outside selection mode a kebab that opens the context menu when hasDeletingOptions
            // is true; otherwise there is none. The checkbox ignores the value it reports and only
            // posts a toggle, so its checked look comes from positionCheckable.isChecked in state.
            if (isSelectionState && position.canDeletePosition) {
                HaloCheckbox(
                    checked = positionCheckable.isChecked,
                    modifier = Modifier.padding(HaloTheme.spacings.m8),
                    onCheckedChange = remember(onToggleCheck) { { _: Boolean -> onToggleCheck() } },
                )
            } else if (!isSelectionState && position.hasDeletingOptions) {
                HaloIconButton(
                    onClick = onShowMenu,
                    content = { HaloIcons.X24.MenuKebab.Icon(tint = HaloTheme.colors.outlineVariant) },
                )
            }
        }

        Spacer(Modifier.height(HaloTheme.spacings.m4))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_plu_title),
                value = position.article,
            )
            // A missing date shows the shared empty dash, and a present one is formatted with
            // LocalDateTimeFormat.dd_MM_yyyy_hh_mm; the production date below follows the same
            // rule.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_shelf_life_title),
                value = position.shelfLifeDateTime
                    ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                    ?: stringResource(Res.string.txt_empty_dash)
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        // The unit name is computed once and formatted into the three quantity titles, while
        // uomCode.formatValue renders each quantity for the same unit.
        val uomCodeName = position.uomCode.getName()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.reclamation_position_item_by_document_title,
                    uomCodeName,
                ),
                value = position.uomCode.formatValue(position.incomingQuantity),
            )
            // The counted quantity goes into description, not value, and descriptionColor is
            // overridden to primary while the reclamation is editable and to onSurface otherwise.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = position.uomCode.formatValue(position.countedQuantity),
                title = stringResource(Res.string.reclamation_position_item_counted_title, uomCodeName),
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(descriptionColor = if (isEditable) HaloTheme.colors.primary else HaloTheme.colors.onSurface),
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        // The difference is counted minus incoming and exists only when both quantities are
        // non-null. Counted 8.0 and incoming 10.0 give -2.0, and counted 12.0 and incoming 10.0
        // give 2.0. When either quantity is missing, the cell shows the empty dash.
        val difference = position.countedQuantity?.let { counted ->
            position.incomingQuantity?.let { incoming ->
                counted - incoming
            }
        }
        val diffFormatted = difference?.let { position.uomCode.formatValue(it) }
            ?: stringResource(Res.string.txt_empty_dash)

        // Branches are checked in order. A read-only reclamation or a missing difference gives
        // onSurface; a surplus uses color1Highest and a shortage color3High, while exactly 0.0
        // falls to else and gives onSurface. So -2.0 is drawn in color3High and 2.0 in
        // color1Highest, but only while the reclamation is editable.
        val diffColor = when {
            !isEditable -> HaloTheme.colors.onSurface
            difference == null -> HaloTheme.colors.onSurface
            difference > 0.0 -> HaloTheme.colors.ext.color1Highest
            difference < 0.0 -> HaloTheme.colors.ext.color3High
            else -> HaloTheme.colors.onSurface
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_production_title),
                value = position.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                    ?: stringResource(Res.string.txt_empty_dash)
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                description = diffFormatted,
                title = stringResource(Res.string.reclamation_position_item_diff_title, uomCodeName),
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(descriptionColor = diffColor),
            )
        }

        // The reason is copied into a local val so that the isNullOrBlank check smart-casts it to
        // a non-null String for value. Both the reason and the comment below appear only for
        // rejected positions with non-blank text.
        val rejectionReason = position.rejectionReason
        if (position.isRejected && !rejectionReason.isNullOrBlank()) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_position_item_reason_title),
                value = rejectionReason
            )
        }

        val commentRejectionReason = position.commentRejectionReason
        if (position.isRejected && !commentRejectionReason.isNullOrBlank()) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_position_item_comment_title),
                value = commentRejectionReason
            )
        }

        // The status label is shown only when canDisplayStatus is true and status is non-null.
        // APPR and DEL use localized strings, any other status shows its raw status text, and the
        // colours come from getStatusColors.
        val positionStatus = position.status
        if (position.canDisplayStatus && positionStatus != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            val statusName = when (positionStatus) {
                ReclamationPositionStatus.APPR -> stringResource(Res.string.reclamation_position_status_appr)
                ReclamationPositionStatus.DEL -> stringResource(Res.string.reclamation_position_status_rejected)
                else -> positionStatus.status
            }

            // Destructured in Triple order: first the background, second the border, third the
            // content colour, the same order in which getStatusColors builds each triple.
            val (statusBg, statusBorder, statusContent) = positionStatus.getStatusColors()
            HaloOutlinedLabel(
                contentColor = statusContent,
                borderColor = statusBorder,
                backgroundColor = statusBg
            ) {
                Text(statusName)
            }
        }
    }
}

// Colour triple shown for a reclamation position status
@Composable
private fun ReclamationPositionStatus.getStatusColors(): Triple<Color, Color, Color> {
    // The when has no else branch, so every status needs its own branch here, unlike statusName in
    // PositionItem, which falls back to the raw text. Each pair of statuses shares one palette
    // family; CREATED and OPEN use low, high and highest, the other groups lowest, low and high.
    return when (this) {
        ReclamationPositionStatus.DEL, ReclamationPositionStatus.EXPIRED -> Triple(
            HaloTheme.colors.ext.color3Lowest, HaloTheme.colors.ext.color3Low, HaloTheme.colors.ext.color3High
        )
        ReclamationPositionStatus.APPR, ReclamationPositionStatus.PART -> Triple(
            HaloTheme.colors.ext.color2Lowest, HaloTheme.colors.ext.color2Low, HaloTheme.colors.ext.color2High
        )
        ReclamationPositionStatus.CREATED, ReclamationPositionStatus.OPEN -> Triple(
            HaloTheme.colors.ext.color1Low, HaloTheme.colors.ext.color1High, HaloTheme.colors.ext.color1Highest
        )

        ReclamationPositionStatus.PROCESS, ReclamationPositionStatus.FIN -> Triple(
            HaloTheme.colors.ext.color9Low, HaloTheme.colors.ext.color9High, HaloTheme.colors.ext.color9High
        )
    }
}

// Context menu with actions
@Composable
private fun PositionMenuBottomSheet(
    position: ReclamationPalletPosition,
    onDismiss: () -> Unit,
    onDeleteStamps: () -> Unit,
    onRemoveDatamatrix: () -> Unit,
    onDeletePosition: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-expanded step.
    val modalSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    HaloModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalSheetState,
        content = {
            Column(
                modifier = Modifier.padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m8,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = HaloTheme.spacings.m10),
                    text = stringResource(Res.string.reclamation_position_action_title),
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                )
                // The entries depend on the position's flags. canRemoveTobaccoStamp adds both
                // stamp entries, delete-all first and delete-single last, and the delete-position
                // entry sits between them when canDeletePosition is true; with neither flag only
                // the title is shown. Each callback from ScreenContent posts its intent for this
                // position and then closes the sheet.
                if (position.canRemoveTobaccoStamp) MenuItem(
                    text = stringResource(Res.string.reclamation_position_delete_all_datamatrix),
                    onClick = onDeleteStamps
                )
                if (position.canDeletePosition)
                    MenuItem(
                        text = stringResource(Res.string.reclamation_position_delete_position),
                        onClick = onDeletePosition
                    )
                if (position.canRemoveTobaccoStamp) MenuItem(
                    text = stringResource(Res.string.reclamation_position_delete_datamatrix),
                    onClick = onRemoveDatamatrix
                )
            }
        })
}

/**
 * Заголовок позиций — аккордеон
 * */
@Composable
private fun PositionsHeader(
    reclamation: Reclamation,
    onTtnClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The expanded flag starts as true and belongs to this header instance. The empty-state header
    // and the list header are separate instances, so collapsing one does not affect the other.
    val expanded = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .clip(shape = HaloTheme.shapes.xxLarge)
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // A null supplier name becomes empty, and an empty or blank name is replaced by the
            // empty dash.
            val supplierName = reclamation.supplierName.orEmpty()
            val supplierValue = supplierName.ifBlank {
                stringResource(Res.string.txt_empty_dash)
            }
            Text(
                modifier = Modifier.weight(1f),
                text = supplierValue,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
            // A square toggle of size m20 that flips expanded; the chevron points up while
            // expanded and down while collapsed.
            Box(
                modifier = Modifier
                    .size(HaloTheme.spacings.m20)
                    .clip(HaloTheme.shapes.xLarge)
                    .background(color = HaloTheme.colors.surfaceContainerHighest)
                    .clickable { expanded.value = !expanded.value },
                contentAlignment = Alignment.Center,
            ) {
                if (expanded.value) {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Up,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface
                    )
                } else {
                    Icon(
                        imageVector = HaloIcons.X24.chevron1Down,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface
                    )
                }
            }
        }
        // When collapsed, the TTN, type and number rows are left out of composition, and only the
        // supplier line and the toggle remain.
        if (expanded.value) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // Tapping the TTN value calls onTtnClick, which ScreenContent turns into
                // ShowIncomingInfo for the reclamation's incomingId; the value is drawn in the
                // primary colour.
                ValueDescriptionText(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onTtnClick),
                    description = reclamation.ttnNumber,
                    title = stringResource(Res.string.reclamation_pallets_ttn),
                    colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(descriptionColor = HaloTheme.colors.primary),
                )
                // The when has no else branch, so it covers every ReclamationType with a localized
                // name, and any further type needs its own branch here.
                val typeName = when (reclamation.type) {
                    ReclamationType.QUALITY -> stringResource(Res.string.reclamation_type_quality)
                    ReclamationType.QUANTITY -> stringResource(Res.string.reclamation_type_quantity)
                }
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.reclamation_pallets_type),
                    value = typeName,
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            // The same null-to-empty-to-dash fallback as the supplier name.
            val reclamationNumber = reclamation.reclamationNumber.orEmpty()
            val reclamationNumberValue = reclamationNumber.ifBlank {
                stringResource(Res.string.txt_empty_dash)
            }
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_pallets_document_number),
                value = reclamationNumberValue,
            )
        }
    }
}

@Composable
private fun EmptyPositionsPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = HaloTheme.spacings.m20,
                vertical = HaloTheme.spacings.m8,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 1f and 2f spacers split the free height one to two, placing the title and
        // description a third of the way down. With 300 dp to spare, 100 dp go above the text and
        // 200 dp below.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.reclamation_pallet_positions_empty_description),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.outlineVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(2f))
    }
}

/**
 * Sample reclamation used only by the previews below: quantity type, open status, info not
 * complete and no affordances.
 */
private fun createMockReclamation() = Reclamation(
    id = 1L,
    reclamationNumber = "REC-2024-001",
    type = ReclamationType.QUANTITY,
    ttnNumber = "123456789012",
    supplierName = "ООО Поставщик",
    creationDate = null,
    releaseDate = null,
    status = ReclamationStatus.OPEN,
    reclamationInfoCompletenessStatus = ReclamationInfoCompletenessStatus.NOT_COMPLETE,
    incomingId = 1L,
    contactless = false,
    driverInvolved = false,
    itemsType = null,
    affordances = null,
)

/**
 * The preview's positional flags mean not loading, editable and outside selection mode, with no-op
 * callbacks, so the list shows the header above three cards.
 */
@Preview
@Composable
private fun PositionsListWithDataPreview() {
    HaloTheme {
        PositionsList(createMockReclamation(), createMockPositions(isChecked = false), false, true, false, {}, {}, {}, {}, {}, {})
    }
}

/**
 * Selection-mode preview: editable and in selection state, so the sticky select header appears.
 * createMockPositions marks the first two entries checked, while the third is always built
 * unchecked.
 */
@Preview
@Composable
private fun PositionsListWithSelectionPreview() {
    HaloTheme {
        PositionsList(createMockReclamation(), createMockPositions(isChecked = true), false, true, true, {}, {}, {}, {}, {}, {})
    }
}

/**
 * An empty list with no load running, so this renders the header above the empty placeholder.
 */
@Preview
@Composable
private fun PositionsListEmptyPreview() {
    HaloTheme {
        PositionsList(createMockReclamation(), emptyList(), false, true, false, {}, {}, {}, {}, {}, {})
    }
}

/**
 * Normal bar with both flags true, showing the kebab card beside the scan button, both enabled.
 */
@Preview
@Composable
private fun BottomBarNormalPreview() {
    HaloTheme {
        BottomBar(false, false, 0, true, true, {}, {}, {})
    }
}

/**
 * Selection bar with a count of 2, so the delete button is enabled and its label is formatted with
 * 2.
 */
@Preview
@Composable
private fun BottomBarSelectionPreview() {
    HaloTheme {
        BottomBar(true, false, 2, true, true, {}, {}, {})
    }
}

/**
 * Создание тестовых данных для preview.
 */
private fun createMockPositions(isChecked: Boolean): List<PositionCheckable> = listOf(
    PositionCheckable(
        position = ReclamationPalletPosition(
            "1",
            "000001",
            "Молоко ПРОСТОКВАШИНО 3,2%",
            UomCode.ST,
            10.0,
            LocalDateTime(2024, 1, 15, 10, 30),
            ReclamationPositionStatus.CREATED,
            8.0,
            LocalDateTime(2024, 12, 31, 0, 0),
            emptyList(),
            LocalDateTime(2024, 6, 20, 14, 0),
            listOf(ReclamationPalletPositionAffordances.POSITION_DELETABLE),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        ),
        isChecked = isChecked
    ),
    PositionCheckable(
        position = ReclamationPalletPosition(
            "2",
            "000002",
            "Хлеб Бородинский",
            UomCode.ST,
            24.0,
            LocalDateTime(2024, 2, 10, 8, 0),
            ReclamationPositionStatus.APPR,
            24.0,
            LocalDateTime(2024, 2, 17, 0, 0),
            emptyList(),
            LocalDateTime(2024, 6, 21, 9, 45),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        ),
        isChecked = isChecked
    ),
    PositionCheckable(
        position = ReclamationPalletPosition(
            "3",
            "000003",
            null,
            UomCode.KG,
            50.0,
            null,
            ReclamationPositionStatus.DEL,
            305.0,
            null,
            emptyList(),
            LocalDateTime(2024, 6, 22, 16, 20),
            listOf(
                ReclamationPalletPositionAffordances.POSITION_DELETABLE,
                ReclamationPalletPositionAffordances.CAN_REMOVE_TOBACCO_STAMP
            ),
            null,
            "Повреждена упаковка",
            "Брак",
            null,
            30.0,
            "Вмятина",
            15.0,
            "ООО Поставщик",
            "Комментарий к причине"
        ),
        isChecked = false
    )
)
