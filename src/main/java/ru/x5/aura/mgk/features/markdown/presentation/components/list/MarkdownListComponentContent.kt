/*
 * Renders the markdown list screen for a MarkdownListComponent from a single state snapshot, and
 * sends every user action back to the component as a MarkdownListComponent.Intent. Content reads
 * the current uiState value and hands it to contentScreen, which builds a Scaffold whose top and
 * bottom bars switch between browse mode and selection mode. The price sheet, sort slot,
 * markable-delete confirmation and printer picker are drawn after the Scaffold, and each one
 * appears only while its state field allows it. Apart from the remembered menu-open flags and the
 * sheet state, all state comes from the component, so the UI changes only when the component
 * publishes a new state. Item cards, the loading skeleton and the empty state are internal
 * building blocks for the list body.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_sort_apply
import brilerel.features.markdown.presentation.generated.resources.md_sort_order_asc
import brilerel.features.markdown.presentation.generated.resources.md_sort_order_desc
import brilerel.features.markdown.presentation.generated.resources.md_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.markdown.presentation.components.pricedialog.MarkdownPriceBottomSheet
import ru.x5.aura.mgk.features.markdown.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import brilerel.features.markdown.presentation.generated.resources.md_list_selected_count
import brilerel.features.markdown.presentation.generated.resources.md_list_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import brilerel.features.markdown.presentation.generated.resources.md_cancel_confirm
import brilerel.features.markdown.presentation.generated.resources.md_list_activate
import brilerel.features.markdown.presentation.generated.resources.md_list_delete
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.more
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import brilerel.features.markdown.presentation.generated.resources.ic_menu
import brilerel.features.markdown.presentation.generated.resources.ic_qr_scanner
import brilerel.features.markdown.presentation.generated.resources.md_fab_scan_code
import brilerel.features.markdown.presentation.generated.resources.md_menu_activate_all
import brilerel.features.markdown.presentation.generated.resources.md_menu_cancel_all
import brilerel.features.markdown.presentation.generated.resources.md_menu_delete_all
import org.jetbrains.compose.resources.painterResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.markdown.presentation.generated.resources.md_actions_title
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.draw.clip
import brilerel.features.markdown.presentation.generated.resources.md_list_item_date
import brilerel.features.markdown.presentation.generated.resources.md_list_item_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_list_item_min_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_list_item_plu
import brilerel.features.markdown.presentation.generated.resources.md_list_item_quantity
import brilerel.features.markdown.presentation.generated.resources.md_list_item_regular_price
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.TextStyle
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import brilerel.features.markdown.presentation.generated.resources.md_list_empty
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState

/**
 * A single-space string: text drawn with it takes one line height of its style without any visible
 * glyphs.
 */
private const val SKELETON_LINE_DUMMY: String = " "

/**
 * How many placeholder cards MarkdownListLoadingSkeleton shows while data loads.
 */
private const val SKELETON_ITEM_COUNT: Int = 3

/**
 * Грид-скелетон: строки состоят из пар ячеек разной ширины.
 */
private val SKELETON_ROWS: List<Pair<SkeletonCell, SkeletonCell>> =
    listOf(
        SkeletonCell(0.45f, 0.30f) to SkeletonCell(0.85f, 0.95f),
        SkeletonCell(0.15f, 0.70f) to SkeletonCell(0.40f, 0.90f),
        SkeletonCell(0.45f, 0.95f) to SkeletonCell(0.40f, 0.80f),
    )

/**
 * Entry point: passes this component to BaseScreenComponentContent and renders contentScreen with
 * the current uiState value and the snackbar host. Because this@Content is passed as component,
 * the receiver and the component parameter are the same object in this call.
 */
@Composable
fun MarkdownListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        contentScreen(this@Content, uiState.value, snackbar, modifier)
    }
}

// Тело экрана списка уценок: скаффолд с верхней и нижней панелями и шторки поверх него.
@Composable
fun MarkdownListComponent.contentScreen(
    component: MarkdownListComponent,
    state: MarkdownListComponent.State,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bars read only flags from state, and every callback posts an intent. For example,
    // tapping back posts BackClick, and the bar changes only after the component emits a state in
    // which selection mode has changed.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isSelectionMode = state.isSelectionMode,
                selectedCount = state.selectedCount,
                isSelectionAvailable = state.isSelectionAvailable,
                isFilterDefault = state.filter.isDefault(),
                onBackClick = { postIntent(MarkdownListComponent.Intent.BackClick) },
                onFilterClick = { postIntent(MarkdownListComponent.Intent.FilterClick) },
                onSelectionToggle = { postIntent(MarkdownListComponent.Intent.ToggleSelectionMode) },
            )
        },
        bottomBar = {
            if (state.isSelectionMode) {
                // Selection mode replaces the scan bar with the bulk-action bar. Which of
                // activate, delete and cancel appear is decided entirely by the state flags.
                SelectionBar(
                    selectedCount = state.selectedCount,
                    actionEnabled = state.actionEnabled,
                    showActivate = state.isActivatable,
                    showDelete = state.isDeletable,
                    showCancel = state.isCancelable,
                    onActivate = { postIntent(MarkdownListComponent.Intent.ActivateClick) },
                    onDelete = { postIntent(MarkdownListComponent.Intent.DeleteClick) },
                    onCancel = { postIntent(MarkdownListComponent.Intent.CancelClick) },
                )
            } else {
                // The "all" actions need at least one item, so an empty list offers only sorting
                // and scanning even when the status flags allow more.
                val hasItems = state.items.isNotEmpty()
                // Outside selection mode the bottom bar is always the scan bar. Its menu always
                // contains sorting, and adds the bulk "all" actions whose flags pass the hasItems
                // check.
                ScanBar(
                    showDeleteAll = hasItems && state.isDeletable,
                    showActivateAll = hasItems && state.isActivatable,
                    showCancelAll = hasItems && state.isCancelable,
                    onScan = { postIntent(MarkdownListComponent.Intent.ScanClick) },
                    onSort = { postIntent(MarkdownListComponent.Intent.OpenSort) },
                    onDeleteAll = { postIntent(MarkdownListComponent.Intent.DeleteAllClick) },
                    onActivateAll = { postIntent(MarkdownListComponent.Intent.ActivateAllClick) },
                    onCancelAll = { postIntent(MarkdownListComponent.Intent.CancelAllClick) },
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surfaceContainerLow,
    ) { paddingValues ->
        MarkdownListContent(
            state = state,
            onRefresh = { postIntent(MarkdownListComponent.Intent.Refresh) },
            onFilterByStatus = { status -> status?.let { postIntent(MarkdownListComponent.Intent.FilterByStatus(it)) } },
            onItemClick = { postIntent(MarkdownListComponent.Intent.ItemClick(it)) },
            onItemLongClick = { postIntent(MarkdownListComponent.Intent.ItemLongClick(it)) },
            onPriceClick = { postIntent(MarkdownListComponent.Intent.PriceClick(it)) },
            onPluClick = { postIntent(MarkdownListComponent.Intent.OpenGoodsInfo(it)) },
            onSelectAllToggle = { postIntent(MarkdownListComponent.Intent.ToggleSelectAll) },
            modifier = Modifier.padding(paddingValues),
        )
    }

    // Шторка изменения цены уценки.
    state.selectedMarkdown?.let { markdown ->
        MarkdownPriceBottomSheet(
            currentPrice = markdown.markdownPrice,
            minPrice = markdown.minMarkdownPrice,
            maxPrice = markdown.maxMarkdownPrice,
            onApply = { price ->
                postIntent(MarkdownListComponent.Intent.ChangeMarkdownPrice(price))
            },
            onDismiss = { postIntent(MarkdownListComponent.Intent.DismissPriceDialog) },
        )
    }

    // Шторка сортировки.
    val sortChild by component.sortSlot.subscribeAsState()
    // The sort sheet exists only while the component's sortSlot holds a child. subscribeAsState
    // recomposes when the slot changes, so closing the slot in the component removes the sheet.
    sortChild.child?.instance?.let {
        it.Content(
            titleRes = Res.string.md_sort_title,
            applyRes = Res.string.md_sort_apply,
            orderAscRes = Res.string.md_sort_order_asc,
            orderDescRes = Res.string.md_sort_order_desc,
        )
    }

    // Подтверждение для товаров с поэкземплярной разметкой.
    if (state.markableDeleteTargets.isNotEmpty()) {
        // Shown while markableDeleteTargets is non-empty. The count passed in is the number of
        // targets still left, so each one the component removes lowers the number on the sheet,
        // and the sheet disappears once the list is empty.
        MarkableDeleteBottomSheet(
            remainingCount = state.markableDeleteTargets.size,
            onScan = { postIntent(MarkdownListComponent.Intent.ScanClick) },
            onClose = { postIntent(MarkdownListComponent.Intent.DismissMarkableDelete) },
        )
    }

    // Шторка выбора принтера.
    if (state.isPrinterSheetVisible) {
        // Shown only while isPrinterSheetVisible is true. Confirming posts the chosen printer
        // name, and closing the sheet still depends on the component clearing the flag after
        // DismissPrinterSheet.
        SelectPrinterBottomSheet(
            printers = state.printers,
            onConfirm = { printerName ->
                postIntent(MarkdownListComponent.Intent.PrinterSelected(printerName))
            },
            onOpenSettings = { postIntent(MarkdownListComponent.Intent.OpenPrintSettings) },
            onDismiss = { postIntent(MarkdownListComponent.Intent.DismissPrinterSheet) },
        )
    }
}

/**
 * Top bar built on Material icons. The title switches to the selected-count string in selection
 * mode, and the action buttons are hidden while selecting. The call in contentScreen passes
 * selectedCount, so Kotlin resolves it to this overload.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    selectedCount: Int,
    isSelectionAvailable: Boolean,
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSelectionToggle: () -> Unit,
) {
    // The title is the first positional argument of HaloTopBar. With selectedCount = 3 in
    // selection mode it is md_list_selected_count formatted with 3; otherwise it is md_list_title.
    HaloTopBar(
        if (isSelectionMode) {
            stringResource(Res.string.md_list_selected_count, selectedCount)
        } else {
            stringResource(Res.string.md_list_title)
        },
        navigationIcon = {
            // In selection mode the navigation button leaves selection instead of going back
            if (isSelectionMode) {
                // Close posts the same toggle intent as the Check action, so one intent both
                // enters and leaves selection mode.
                IconButton(onClick = onSelectionToggle) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            } else {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (!isSelectionMode) {
                // The Check button that enters selection mode appears only when the component
                // reports that selection is available.
                if (isSelectionAvailable) {
                    IconButton(onClick = onSelectionToggle) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                }
                // The filter button is always present outside selection mode. Only its badge
                // depends on whether the filter differs from the default.
                IconButton(onClick = onFilterClick) {
                    // A badge marks a non-default filter
                    BadgedBox(
                        badge = {
                            if (!isFilterDefault) {
                                Badge()
                            }
                        },
                    ) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                }
            }
        },
    )
}

/**
 * A second TopBar overload built on the Halo design-system icons and badge. It takes no
 * selectedCount and sets no title, and it puts the filter button before the selection button.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    isSelectionAvailable: Boolean,
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onSelectionToggle: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // A single navigation button swaps both its icon and its handler: close with onSelectionToggle
    // while selecting, arrow with onBackClick otherwise.
    HaloTopBar(
        navigationIcon = {
            HaloIconButton(
                onClick = if (isSelectionMode) onSelectionToggle else onBackClick,
                content = {
                    val icon = if (isSelectionMode) HaloIcons.X24.close else HaloIcons.X24.arrowLeft
                    Icon(icon)
                },
            )
        },
        actions = {
            if (!isSelectionMode) {
                // The badge is anchored to the filter icon through anchorModifier.
                // HaloBadgeState.Hidden is used for the default filter and Empty for a customised
                // one.
                HaloAnchoredBadgeLayout(
                    badge = {
                        HaloBadge(if (isFilterDefault) HaloBadgeState.Hidden else HaloBadgeState.Empty)
                    },
                ) { anchorModifier ->
                    HaloIconButton(onClick = onFilterClick) {
                        Icon(HaloIcons.X24.filter, modifier = anchorModifier)
                    }
                }
                // The selection toggle is placed after the filter here and appears only when
                // selection is available.
                if (isSelectionAvailable) {
                    HaloIconButton(onClick = onSelectionToggle) {
                        Icon(HaloIcons.X24.check)
                    }
                }
            }
        },
    )
}

/**
 * Turns the three visibility flags into a label-to-callback list and delegates layout to the
 * overload below. The order is fixed as activate, cancel, delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectionBar(
    selectedCount: Int,
    actionEnabled: Boolean,
    showActivate: Boolean,
    showDelete: Boolean,
    showCancel: Boolean,
    onActivate: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // Each label is resolved with stringResource here, so the list pairs final display text with
    // its callback.
    val actions = buildList {
        if (showActivate) add(stringResource(resource = Res.string.md_list_activate) to onActivate)
        if (showCancel) add(stringResource(resource = Res.string.md_cancel_confirm) to onCancel)
        if (showDelete) add(stringResource(resource = Res.string.md_list_delete) to onDelete)
    }
    // With no allowed action, nothing is emitted, so the Scaffold's bottom bar stays empty.
    if (actions.isEmpty()) return

    // The first action is shown as the main button, the rest go to the overflow sheet
    val primary = actions.first()
    // Example: showActivate = false, showCancel = true, showDelete = true gives primary = cancel
    // and overflow = [delete]. With only one flag set, overflow is empty and no overflow button is
    // drawn.
    val overflow = actions.drop(1)

    // Resolves to the private overload that takes primary and overflow lists.
    SelectionBar(
        selectedCount = selectedCount,
        primary = primary,
        overflow = overflow,
        actionEnabled = actionEnabled,
    )
}

// Selection bar: the selected-count label, the primary action row with its overflow button,
// and a bottom sheet listing the overflow actions.
@Composable
private fun SelectionBar(
    selectedCount: Int,
    primary: Pair<String, () -> Unit>,
    overflow: List<Pair<String, () -> Unit>>,
    actionEnabled: Boolean,
) {
    // Local open flag for the overflow sheet. It is remembered per composition and is not part of
    // component state.
    var menuExpanded by remember { mutableStateOf(false) }

    HaloFixedButtonBar(
        topContent = {
            Text(
                text = stringResource(Res.string.md_list_selected_count, selectedCount),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                // The overflow button exists only when there is more than one action. Like the
                // main button, it is disabled when actionEnabled is false.
                if (overflow.isNotEmpty()) {
                    // IntrinsicSize.Min on the Row, together with fillMaxHeight and
                    // aspectRatio(1f), makes this button a square as tall as the primary button.
                    HaloCardIconButton(
                        onClick = { menuExpanded = true },
                        modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                        enabled = actionEnabled,
                        colors = HaloCardIconButtonDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            contentColor = HaloTheme.colors.onSurface,
                        ),
                    ) {
                        Icon(
                            Icons.Default.MoreVert,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }

                // Weight 1f gives the primary button all the width the optional square button
                // leaves free.
                HaloPrimaryLargeButton(
                    onClick = primary.second,
                    modifier = Modifier.weight(1f),
                    enabled = actionEnabled,
                ) {
                    Text(primary.first)
                }
            }
        },
    )

    // The overflow sheet lists every overflow action, in the order built by the flag-based
    // overload.
    if (menuExpanded) {
        // Dismissing the sheet by gesture only resets the local flag and posts no intent.
        HaloModalBottomSheet(onDismissRequest = { menuExpanded = false }) {
            overflow.forEach { (label, onClick) ->
                MenuItem(
                    text = label,
                    onClick = remember(onClick) {
                        {
                            // The sheet is closed before the action runs, so it is gone even if
                            // the action triggers more UI changes. remember(onClick) rebuilds this
                            // wrapper only when the callback changes.
                            menuExpanded = false
                            onClick()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Browse-mode bottom bar with a square menu button and a wide scan button. The menu opens a sheet
 * of MarkdownAction cards whose content depends on the show flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScanBar(
    showDeleteAll: Boolean,
    showActivateAll: Boolean,
    showCancelAll: Boolean,
    onScan: () -> Unit,
    onSort: () -> Unit,
    onDeleteAll: () -> Unit,
    onActivateAll: () -> Unit,
    onCancelAll: () -> Unit,
) {
    // Sorting is added unconditionally, so the menu is never empty. The optional entries follow in
    // the order activate all, cancel all, delete all.
    val actions = buildList<MarkdownAction> {
        add(MarkdownAction(stringResource(Res.string.md_sort_title), HaloIcons.X24.Sorting, onSort))
        if (showActivateAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_activate_all), HaloIcons.X24.CheckWithCircle, onActivateAll))
        }
        if (showCancelAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_cancel_all), HaloIcons.X24.CloseCircled, onCancelAll))
        }
        if (showDeleteAll) {
            add(MarkdownAction(stringResource(Res.string.md_menu_delete_all), HaloIcons.X24.TrashBin, onDeleteAll))
        }
    }
    // The MutableState object itself is kept so it can be handed to scanBarContent. The delegated
    // var below gives local code plain read and write access to the same value.
    val menuExpanded = remember { mutableStateOf(false) }
    var menuExpandedState by menuExpanded
    // Sheet state is remembered here so the bottom sheet keeps its position state across
    // recompositions of this bar.
    val sheetState = rememberModalBottomSheetState()
    // The bar background uses onPrimary, the same colour used for the action cards and the scan
    // icon tint.
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        Row(
            Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            Arrangement.spacedBy(HaloTheme.spacings.m2),
            Alignment.Top,
        ) {
            // Square menu button that stretches to the bar height
            HaloCardIconButton(
                onClick = { menuExpandedState = true },
                modifier = Modifier.aspectRatio(1f).fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
            ) {
                // Tapping the menu icon only opens the local sheet. No intent is posted until an
                // action card is chosen.
                Icon(painterResource(Res.drawable.ic_menu), null)
            }
            // Scanning is always available in browse mode and posts ScanClick directly.
            HaloPrimaryLargeButton(
                onScan,
                Modifier.weight(1f),
            ) {
                // The QR icon is tinted onPrimary and sized to m8 so it sits inside the primary
                // button next to the label.
                Icon(
                    painterResource(Res.drawable.ic_qr_scanner),
                    null,
                    Modifier.size(HaloTheme.spacings.m8),
                    tint = HaloTheme.colors.onPrimary,
                )
                Text(stringResource(Res.string.md_fab_scan_code))
            }
        }
    }
    // The sheet is only composed while the flag is true, so closing it removes it from the
    // composition entirely.
    if (menuExpandedState) {
        // Remembered without keys: the lambda writes through the delegated var into the same
        // MutableState, so one instance stays valid for the whole composition.
        val dismiss = remember { { menuExpandedState = false } }
        // sheetState, true and the dismiss lambda are passed positionally. The content gets the
        // shared MutableState so an action card can close this sheet.
        HaloModalBottomSheet(sheetState, true, dismiss) {
            scanBarContent(actions, menuExpanded)
        }
    }
}

/**
 * One menu entry: display text, icon and callback. As a data class it compares equal only when all
 * three match, and the lambda is compared by reference.
 */
private data class MarkdownAction(
    val title: String,
    val icon: ImageVector,
    val action: () -> Unit,
)

// Content of the ScanBar actions bottom sheet: a title and one card per action.
@Composable
private fun ColumnScope.scanBarContent(
    actions: List<MarkdownAction>,
    menuExpanded: MutableState<Boolean>,
) {
    /**
     * Title on top, then one card per action, all left-aligned with m4 spacing and padding.
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.md_actions_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface
        )

        // remember(action) caches each click wrapper until that action's title, icon or callback
        // changes.
        actions.forEach { action ->
            MarkdownActionItemCard(
                title = action.title,
                icon = action.icon,
                onClick = remember(action) {
                    {
                        // The sheet is hidden by writing the shared flag before the action runs,
                        // so choosing an entry always closes the menu.
                        menuExpanded.value = false
                        action.action()
                    }
                }
            )
        }
    }
}

/**
 * A full-width task card with the action icon on a primaryContainer background, a right chevron
 * and a title of at most two lines.
 */
@Composable
private fun MarkdownActionItemCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // The third positional argument of leadingIconProperties is passed as false and is left as is.
    HaloTaskCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        colors = HaloTaskCardDefaults.colors(
            containerColor = HaloTheme.colors.onPrimary,
        ),
        leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
            icon = icon,
            backgroundColor = HaloTheme.colors.primaryContainer,
            false,
            iconColor = HaloTheme.colors.primary
        ),
        trailingIcon = HaloTaskCardDefaults.trailingIconProperties(
            icon = HaloIcons.X16.Chevron1Right,
            backgroundColor = Color.Transparent,
            iconColor = HaloTheme.colors.onSurface,
        ),
        primaryContent = {
            Text(
                text = title,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        },
    )
}

/**
 * Card for one markdown item: the name, then a two-column grid of PLU/date, quantity/regular price
 * and min/markdown price, plus a checkbox in selection mode. Taps and long taps report
 * item.markdownId, and a PLU tap reports item.plu.
 */
@Composable
internal fun MarkdownItemCard(
    item: Markdown,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onItemClick: (Long) -> Unit,
    onItemLongClick: (Long) -> Unit,
    onPriceClick: (Long) -> Unit,
    onPluClick: (String) -> Unit,
) {
    // A single formatter is shared by the three price cells of this card.
    val priceFormat = priceFormatter()
    // The price cell opens the price editor only when the item allows editing and the list is not
    // in selection mode. In selection mode, taps are meant to toggle selection instead.
    val isPriceClickable = item.isPriceEditable() && isSelectionMode.not()
    // The PLU link is disabled in selection mode for the same reason.
    val isPluClickable = isSelectionMode.not()

    // clip comes before background so the fill follows the xxLarge shape. combinedClickable comes
    // before both paddings, so the whole card, padding included, reacts to taps; the stacked
    // paddings add up to m8 + m4 horizontally and m6 + m4 vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.onPrimary)
            .combinedClickable(
                onLongClick = remember(onItemLongClick, item) { { onItemLongClick(item.markdownId) } },
                onClick = remember(onItemClick, item) { { onItemClick(item.markdownId) } }
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            )
            .padding(HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f lets the text column take all width except the checkbox, when one is shown.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.itemName,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // The PLU value is always drawn in the primary colour, even in selection mode when
                // it is not clickable. When it is clickable, taps on this cell go to its own
                // handler instead of the card's.
                ValueLabelCell(
                    value = item.plu,
                    label = stringResource(Res.string.md_list_item_plu),
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (isPluClickable) Modifier.clickable(
                                onClick = remember(
                                    onPluClick,
                                    item
                                ) { { onPluClick(item.plu) } }
                            )
                            else Modifier
                        ),
                    valueColor = HaloTheme.colors.primary,
                )
                // The creation time is formatted with LocalDateTimeFormat.dd_MM_yyyy_hh_mm.
                ValueLabelCell(
                    value = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(item.creationDateTime),
                    label = stringResource(Res.string.md_list_item_date),
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // Both value and label depend on the unit code. The value is formatted with
                // formatValue for that unit, and the label gets the unit name as a format
                // argument.
                ValueLabelCell(
                    value = item.unitOfMeasureCode.formatValue(item.quantity),
                    label = stringResource(
                        Res.string.md_list_item_quantity,
                        item.unitOfMeasureCode.getName()
                    ),
                    modifier = Modifier.weight(1f)
                )
                // Regular, minimum and current markdown prices all pass through the same
                // priceFormat instance.
                ValueLabelCell(
                    value = priceFormat.format(item.regularPrice),
                    label = stringResource(Res.string.md_list_item_regular_price),
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                ValueLabelCell(
                    value = priceFormat.format(item.minMarkdownPrice),
                    label = stringResource(Res.string.md_list_item_min_markdown_price),
                    modifier = Modifier.weight(1f)
                )
                // Primary colour marks the price as editable. When isPriceClickable is false the
                // modifier is empty, so a tap on the price falls through to the card's own click.
                ValueLabelCell(
                    value = priceFormat.format(item.markdownPrice),
                    label = stringResource(Res.string.md_list_item_markdown_price),
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (isPriceClickable) Modifier.clickable(
                                onClick = remember(
                                    onPriceClick,
                                    item
                                ) { { onPriceClick(item.markdownId) } }
                            )
                            else Modifier
                        ),
                    valueColor = if (isPriceClickable) HaloTheme.colors.primary
                    else HaloTheme.colors.onSurface
                )
            }
        }
        // The checkbox only mirrors isSelected, so its checked state changes only after the
        // component publishes a new selection.
        if (isSelectionMode) {
            // The new checked value is ignored and the change is routed to onItemClick. Ticking
            // the box therefore posts the same intent as tapping the card.
            HaloCheckbox(
                checked = isSelected,
                onCheckedChange = remember(
                    onItemClick,
                    item
                ) { { _: Boolean -> onItemClick(item.markdownId) } }
            )
        }
    }
}

/**
 * A value line over a smaller secondary-coloured label line. Color.Unspecified leaves the value in
 * the colour it would otherwise inherit.
 */
@Composable
private fun ValueLabelCell(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueColor: Color = Color.Unspecified,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each text is centred within its own width. The column itself aligns both lines to the
        // start.
        Text(
            value,
            color = valueColor,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
        Text(
            label,
            color = HaloTheme.colors.secondary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodySmall
        )
    }
}

/**
 * Passes the item's markdownId to the tap callback.
 */
private fun markdownItemCardClick(onItemClick: (Long) -> Unit, item: Markdown) {
    onItemClick(item.markdownId)
}

/**
 * Passes the item's markdownId to the long-press callback.
 */
private fun markdownItemCardLongClick(onItemLongClick: (Long) -> Unit, item: Markdown) {
    onItemLongClick(item.markdownId)
}

/**
 * Passes the item's PLU string, not its id, to the PLU callback.
 */
private fun markdownItemCardPluClick(onPluClick: (String) -> Unit, item: Markdown) {
    onPluClick(item.plu)
}

/**
 * Passes the item's markdownId to the price callback.
 */
private fun markdownItemCardPriceClick(onPriceClick: (Long) -> Unit, item: Markdown) {
    onPriceClick(item.markdownId)
}

/**
 * isChecked is not read, so a checkbox change is reported exactly like a card tap.
 */
private fun markdownItemCardCheckedClick(onItemClick: (Long) -> Unit, item: Markdown, isChecked: Boolean) {
    onItemClick(item.markdownId)
}

/**
 * Loading placeholder that fills the screen with SKELETON_ITEM_COUNT placeholder cards, using the
 * same m4 padding and spacing.
 */
@Composable
internal fun MarkdownListLoadingSkeleton() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // A fixed count of static placeholders, so no real data or keys are involved.
        items(SKELETON_ITEM_COUNT) {
            MarkdownItemCardPlaceholder()
        }
    }
}

/**
 * Скелетон одной карточки маркдауна.
 */
@Composable
private fun MarkdownItemCardPlaceholder() {
    // The first two positional arguments of HaloTaskCard are passed as null. Only the colours and
    // content are set.
    HaloTaskCard(
        null,
        null,
        colors = HaloTaskCardDefaults.colors(containerColor = HaloTheme.colors.onPrimary),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The headline placeholder is half the card width and centred.
                SkeletonLine(
                    widthFraction = 0.5f,
                    style = HaloTheme.typography.headlineSmall,
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))

            // Three equal-weight cells whose different fractions (0.9/0.6, 0.7/0.5, 0.8/0.55) keep
            // the bars from lining up into a uniform block.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.9f, labelWidth = 0.6f), Modifier.weight(1f))
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.7f, labelWidth = 0.5f), Modifier.weight(1f))
                ValueLabelCellPlaceholder(SkeletonCell(valueWidth = 0.8f, labelWidth = 0.55f), Modifier.weight(1f))
            }
        }
    }
}

/**
 * One shimmer bar: a single-space Text gives the bar the line height of the given style, and
 * widthFraction sets its width relative to the parent.
 */
@Composable
private fun SkeletonLine(
    widthFraction: Float,
    style: TextStyle,
) {
    // placeholder is always visible here. maxLines = 1 keeps the bar exactly one line tall.
    Text(
        text = " ",
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .placeholder(visible = true),
        maxLines = 1,
        style = style,
    )
}

/**
 * Placeholder for ValueLabelCell: a bodyMedium bar over a bodySmall bar, sized by the cell's
 * fractions.
 */
@Composable
private fun ValueLabelCellPlaceholder(
    cell: SkeletonCell,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        SkeletonLine(
            widthFraction = cell.valueWidth,
            style = HaloTheme.typography.bodyMedium,
        )
        SkeletonLine(
            widthFraction = cell.labelWidth,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Widths of a placeholder cell's value and label bars, as fractions of the available width passed
 * to fillMaxWidth.
 */
private data class SkeletonCell(
    val valueWidth: Float,
    val labelWidth: Float,
)

/**
 * Empty-list view: the HaloEmptyState message centred in the full area, with onRefresh passed
 * straight through as its second argument.
 */
@Composable
internal fun EmptyState(onRefresh: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The message and onRefresh are positional arguments of HaloEmptyState.
        HaloEmptyState(
            stringResource(Res.string.md_list_empty),
            onRefresh,
        )
    }
}

// ─── Preview ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun MarkdownListContentPreview() {
    // Preview of the list body inside the themed preview container.
    HaloThemeFlowColumnPreview {
        // The state has an IN_SALE status filter and three sample items that differ only in id and
        // name. Every callback is a no-op, so interactions do nothing in the preview.
        MarkdownListContent(
            MarkdownListComponent.State(
                filter = MarkdownFilter(status = MarkdownStatus.IN_SALE),
                items = listOf(
                    previewMarkdown(1000234, "Пакетированная продукция"),
                    previewMarkdown(1000235, "Пакетированная продукция двойной тариф"),
                    previewMarkdown(1000236, "Лимонад Тарханский 0,5 лимон пэт"),
                ),
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

// Builds a sample markdown item for previews.
private fun previewMarkdown(id: Long, name: String) = Markdown(
    markdownId = id,
    markdownSapId = null,
    markdownCode = "MD-$id",
    plu = "10023",
    itemName = name,
    status = MarkdownStatus.IN_SALE,
    creationDateTime = LocalDateTime(2025, 4, 9, 11, 14, 0),
    quantity = 1.0,
    unitOfMeasureCode = UomCode.ST,
    regularPrice = 900.63,
    markdownPercentage = 15.0,
    markdownPrice = 765.54,
    minMarkdownPrice = 700.0,
    maxMarkdownPrice = 900.0,
    isScanDatamatrixDeleteRequired = false,
    affordances = emptyList(),
    origin = null,
)
