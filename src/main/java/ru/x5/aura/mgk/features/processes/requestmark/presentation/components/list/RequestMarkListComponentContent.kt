/*
 * Draws the request mark list screen for a RequestMarkListComponent. It reads the component's
 * uiState as RequestMarkListComponent.State and builds a scaffold with a top bar, a bottom scan
 * bar and a body that shows a loading skeleton, an empty state or a lazy list of mark cards. Most
 * user actions become Intents passed to postIntent, but tapping a status shows a snackbar straight
 * away. The sort sheet appears while sortSlot holds a child, and the printer sheet while the state
 * flag is set. The scan bar keeps its extra-actions menu open or closed in its own local state.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_status
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_apply
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_order_asc
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_order_desc
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.print.SelectPrinterBottomSheet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_title
import com.arkivanov.decompose.router.slot.ChildSlot
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuMeatballs
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_scan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_write_off
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_actions_title
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_button_print
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_button_register
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_empty_value_dash
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_date_of_report
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_gtin_code
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_marks_count
import androidx.compose.material3.Icon
import androidx.compose.ui.semantics.Role
import brilerel.features.processes.requestmark.presentation.generated.resources.ic_print
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_article
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_date
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_series
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_type
import org.jetbrains.compose.resources.painterResource
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import kotlin.text.isBlank
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.TextStyle
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_empty
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState

// Request mark list screen: scaffold with top bar and scan bar, plus the sort sheet and the printer sheet.
@Composable
internal fun RequestMarkListComponent.Content(modifier: Modifier = Modifier) {
    // The injected device is used only to decide whether the scan hint buttons appear, which needs
    // a terminal device.
    val auraDevice = koinInject<AuraDevice>()
    BaseScreenComponentContent {
        // The cast requires uiState to hold a RequestMarkListComponent.State; any other value
        // throws ClassCastException on this recomposition.
        val scaffoldState = uiState.value as RequestMarkListComponent.State
        // The label is resolved here, during composition, because stringResource is composable and
        // cannot be called from the click lambda that shows the snackbar later.
        val statusLabel = stringResource(Res.string.rm_list_item_status)
        // Each callback is remembered with the component as its key, so the lambda stays the same
        // object across recompositions and TopBar and ScanBar are not recomposed only because a
        // new lambda arrived.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    isFilterDefault = scaffoldState.filter.isDefault(),
                    onBackClick = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.BackClick) } },
                    onFilterClick = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.FilterClick) } },
                )
            },
            bottomBar = {
                ScanBar(
                    showWriteOff = scaffoldState.isWriteOffEnabled,
                    hasItems = scaffoldState.items.isNotEmpty(),
                    onScan = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.ScanClick) } },
                    onSort = remember(this@Content) { { postIntent(RequestMarkListComponent.Intent.OpenSort) } },
                    onWriteOff = remember(this@Content) {
                        { postIntent(RequestMarkListComponent.Intent.PostProblemStampsToWriteOff) }
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ) { innerPadding ->
            this@Content.ContentBody(scaffoldState, this@Content, statusLabel, auraDevice, innerPadding)
        }
        // subscribeAsState turns the Decompose slot into Compose State, so this block recomposes
        // whenever the sort child is activated or dismissed.
        val sortChild by sortSlot.subscribeAsState()
        // The sort sheet exists only while the slot has an active child; the four resources are
        // passed in order as the title, apply button, ascending label and descending label.
        sortChild.child?.instance?.let { sort ->
            sort.Content(
                Res.string.rm_sort_title,
                Res.string.rm_sort_apply,
                Res.string.rm_sort_order_asc,
                Res.string.rm_sort_order_desc,
            )
        }
        // The printer sheet is driven only by state: dismissing it posts DismissPrinterSheet, and
        // the sheet disappears only once the component clears isPrinterSheetVisible.
        if (scaffoldState.isPrinterSheetVisible) {
            // Picking a printer sends its id string inside PrinterSelected. Opening settings sends
            // its own intent, and the sheet stays visible until the state flag changes.
            SelectPrinterBottomSheet(
                printers = scaffoldState.printers,
                onConfirm = remember(this@Content) {
                    { id: String -> postIntent(RequestMarkListComponent.Intent.PrinterSelected(id)) }
                },
                onOpenSettings = remember(this@Content) {
                    { postIntent(RequestMarkListComponent.Intent.OpenPrintSettings) }
                },
                onDismiss = remember(this@Content) {
                    { postIntent(RequestMarkListComponent.Intent.DismissPrinterSheet) }
                },
            )
        }
    }
}

/**
 * Number of placeholder cards the loading skeleton shows.
 */
private const val SKELETON_ITEM_COUNT = 3

private const val SKELETON_LINE_DUMMY = " "

// Body of the list screen scaffold: the list fills the space left by the scaffold paddings.
@Composable
private fun RequestMarkListComponent.ContentBody(
    state: RequestMarkListComponent.State,
    component: RequestMarkListComponent,
    statusTitle: String,
    auraDevice: AuraDevice,
    paddingValues: PaddingValues,
) {
    // The scaffold padding is applied here so the list is not drawn under the top bar or the scan
    // bar.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // onItemClick is called by the card with the mark's article value, which becomes the code
        // inside OpenGoodsInfo. onStatusClick is keyed on the component and the resolved label, so
        // a changed label builds a new lambda. It shows a SUCCESS snackbar titled with the status
        // label and described by mark.action. The scan hint needs both a terminal device and
        // state.isScanEnabled.
        RequestMarkListContent(
            state = state,
            onRefresh = remember(this@ContentBody) {
                { postIntent(RequestMarkListComponent.Intent.Refresh) }
            },
            onItemClick = remember(this@ContentBody) {
                { productCode: String -> postIntent(RequestMarkListComponent.Intent.OpenGoodsInfo(productCode)) }
            },
            onPrintClick = remember(this@ContentBody) {
                { mark: RequestMark -> postIntent(RequestMarkListComponent.Intent.PrintMark(mark)) }
            },
            onStatusClick = remember(component, statusTitle) {
                { mark: RequestMark ->
                    component.showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = statusTitle,
                            description = mark.action,
                        )
                    )
                }
            },
            showScanHint = auraDevice.isTerminalDevice() && state.isScanEnabled,
        )
    }
}

/**
 * Reads the current value of the given slot State through property delegation. Outside composition
 * this is a plain read and subscribes to nothing.
 */
private fun sortChild(
    sortChildState: State<ChildSlot<*, MgkSortComponent>>,
): ChildSlot<*, MgkSortComponent> {
    val sortChild by sortChildState
    return sortChild
}

/**
 * Stateless top bar with the list title, a back arrow and a filter button. All clicks go to the
 * caller through callbacks.
 */
@Composable
internal fun TopBar(
    isFilterDefault: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.rm_list_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(HaloIcons.X24.arrowLeft)
            }
        },
        actions = {
            HaloAnchoredBadgeLayout(
                badge = {
                    // The badge marks a filter that differs from the default one.
                    HaloBadge(if (isFilterDefault) HaloBadgeState.Hidden else HaloBadgeState.Empty)
                },
            ) { anchorModifier ->
                HaloIconButton(onClick = onFilterClick) {
                    // The badge layout supplies anchorModifier, and it is put on the icon, so the
                    // badge is placed against the icon rather than against the whole button.
                    Icon(HaloIcons.X24.filter, modifier = anchorModifier)
                }
            }
        },
    )
}

// Bottom bar with the scan button and a menu button that opens a sheet of extra actions.
@Composable
internal fun ScanBar(
    showWriteOff: Boolean,
    hasItems: Boolean,
    onScan: () -> Unit,
    onSort: () -> Unit,
    onWriteOff: () -> Unit,
) {
    // Menu visibility lives only in this composable and not in the component. Because it uses
    // remember rather than rememberSaveable, it resets to closed when the composition is
    // recreated.
    val menuExpanded = remember { mutableStateOf(false) }
    // The sheet state is created outside the if below, so it is remembered even while the menu is
    // closed.
    val sheetState = rememberModalBottomSheetState()
    // The action list is rebuilt on every recomposition. Sort is always first. Write-off is added
    // only when both flags hold: showWriteOff true with hasItems false leaves only sort.
    val menuActions = buildList {
        add(Triple(Res.string.rm_sort_title, HaloIcons.X24.Sorting, onSort))
        if (showWriteOff && hasItems) {
            add(Triple(Res.string.rm_write_off, HaloIcons.X24.DocumentCross, onWriteOff))
        }
    }

    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // IntrinsicSize.Min makes the row as tall as its tallest child needs. fillMaxHeight then
        // gives the menu button the scan button's height, and aspectRatio(1f) makes it square.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // The weight gives the scan button all the row width left after the square menu button
            // and the m2 spacing.
            HaloPrimaryLargeButton(
                onClick = onScan,
                modifier = Modifier.weight(1f),
            ) { Text(stringResource(Res.string.rm_list_scan)) }
            // The menu button only opens the sheet by setting the local flag; it posts no intent.
            HaloCardIconButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxHeight(),
                colors = HaloCardIconButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surfaceContainerLow,
                    contentColor = HaloTheme.colors.onSurface,
                ),
            ) { Icon(HaloIcons.X24.MenuMeatballs) }
        }
    }

    // The sheet is in composition only while the flag is true. A dismiss request, such as a swipe
    // or a tap outside, sets the flag back to false.
    if (menuExpanded.value) {
        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { menuExpanded.value = false },
            content = {
                ScanBarContent(menuActions, menuExpanded)
            },
        )
    }
}

// Bottom sheet content of the scan bar: a title and one card per action.
// Choosing an action collapses the menu before running the action.
@Suppress("MagicNumber")
@Composable
private fun ColumnScope.ScanBarContent(
    actions: List<Triple<StringResource, ImageVector, () -> Unit>>,
    menuExpanded: MutableState<Boolean>
) {
    // Cards are stacked with m4 spacing and padding, under a large title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.rm_actions_title),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge
        )
        // Each Triple is destructured into its title resource, icon and action, and cards follow
        // list order, so sort always comes before write-off.
        actions.forEach { (titleRes, icon, onClick) ->
            RequestMarkActionItemCard(
                title = stringResource(titleRes),
                icon = icon,
                onClick = {
                    menuExpanded.value = false
                    onClick()
                }
            )
        }
    }
}

/**
 * One menu action card with the given icon on a primary-container background, a right chevron, and
 * the title limited to two lines with an ellipsis.
 */
@Composable
private fun RequestMarkActionItemCard(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    HaloTaskCard(
        onClick = onClick,
        leadingIcon = HaloTaskCardDefaults.leadingIconProperties(
            icon = icon,
            backgroundColor = HaloTheme.colors.primaryContainer,
            false,
            iconColor = HaloTheme.colors.primary
        ),
        trailingIcon = HaloTaskCardDefaults.trailingIconProperties(
            icon = HaloIcons.X16.Chevron1Right,
            backgroundColor = Color.Transparent,
            iconColor = HaloTheme.colors.onSurface
        ),
        modifier = Modifier.fillMaxWidth(),
        colors = HaloTaskCardDefaults.colors(
            containerColor = HaloTheme.colors.onPrimary
        )
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// Shows the loading skeleton, the empty state or the request mark list,
// with the animated scan hint row laid over the top.
@Composable
internal fun RequestMarkListContent(
    state: RequestMarkListComponent.State,
    onRefresh: () -> Unit,
    onItemClick: (String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
    showScanHint: Boolean,
    modifier: Modifier = Modifier,
) {
    // The weighted Box takes all the height of the column, so each body state fills the screen
    // area.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The order of checks matters. Loading is tested first, so the skeleton replaces the
            // list even when old items exist, for example isLoading with five items still shows
            // the skeleton. Then an empty list shows the empty state with its own refresh button.
            // Pull-to-refresh is only wrapped around a non-empty list.
            when {
                state.isLoading -> RequestMarkListLoadingSkeleton()
                state.items.isEmpty() -> EmptyState(onRefresh = onRefresh)
                else ->
                    PullToRefreshContainer(
                        isRefreshing = state.isLoading,
                        onRefresh = onRefresh,
                        state = rememberPullToRefreshState(),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        RequestMarkList(
                            items = state.items,
                            onItemClick = onItemClick,
                            onPrintClick = onPrintClick,
                            onStatusClick = onStatusClick,
                        )
                    }
            }

            // The hint row comes after the body inside the Box, so it is drawn on top of it,
            // pinned to the top edge.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both hints share one flag. Each one grows out from, and shrinks back toward, the
                // edge that faces the middle of the row.
                AnimatedVisibility(
                    visible = showScanHint,
                    enter = expandHorizontally(expandFrom = Alignment.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.End),
                ) {
                    FakeHardwareButton()
                }
                // The weighted spacer pushes the second hint to the right edge, whatever the width
                // of the first.
                Spacer(modifier = Modifier.weight(1f))
                AnimatedVisibility(
                    visible = showScanHint,
                    enter = expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
                ) {
                    FakeHardwareButton(isLeftButton = false)
                }
            }
        }
    }
}

/**
 * The click callback receives whatever value the card passes, which is the mark's article.
 */
@Composable
private fun RequestMarkList(
    items: List<RequestMark>,
    onItemClick: (dataMatrix: String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Items are keyed by dataMatrix so that item state follows the mark when the list changes.
        // LazyColumn requires keys to be unique, so two marks with the same dataMatrix would make
        // it throw.
        items(items, key = { it.dataMatrix }) { item ->
            RequestMarkItemCard(
                item = item,
                onItemClick = onItemClick,
                onPrintClick = onPrintClick,
                onStatusClick = onStatusClick
            )
        }
    }
}

@Composable
private fun RequestMarkItemCard(
    item: RequestMark,
    onItemClick: (dataMatrix: String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    // Dash text shown in place of any missing field on the card.
    val emptyValue = stringResource(Res.string.rm_empty_value_dash)

    // With onClick null the card itself is not clickable. Only the article cell, the print button
    // and the status label react to taps.
    HaloTaskCard(
        onClick = null,
        leadingIcon = null,
        modifier = Modifier.fillMaxWidth(),
        colors = HaloTaskCardDefaults.colors(containerColor = HaloTheme.colors.onPrimary),
        trailingIcon = null,
        primaryContent = {
            RequestMarkItemCardContent(
                item = item,
                emptyValue = emptyValue,
                onItemClick = onItemClick,
                onPrintClick = onPrintClick,
                onStatusClick = onStatusClick,
            )
        }
    )
}

// Lays out one request mark card: the title row with an optional print button,
// the article and series row, the date and type row, and the status label.
@Composable
private fun RequestMarkItemCardContent(
    item: RequestMark,
    emptyValue: String,
    onItemClick: (String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // A null item name shows the dash. Long names are cut to two lines, and the weight
            // keeps room for the print button.
            Text(
                text = item.itemName ?: emptyValue,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )

            // The print button appears only when isMarkPrintable returns true, and its tap passes
            // the whole mark to onPrintClick.
            if (item.isMarkPrintable()) {
                HaloCardIconButton(
                    onClick = { onPrintClick(item) },
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_print),
                        contentDescription = null,
                    )
                }
            }
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // The cell shows the article, or the dash when the article is null.
            ValueLabelCell(
                value = item.article ?: emptyValue,
                label = stringResource(Res.string.rm_list_item_article),
                modifier = Modifier
                    .weight(1f)
                    .run {
                        // A click handler is added only when the article is non-null, and it
                        // passes that article on. With a null article the modifier is returned
                        // unchanged, so the dash cell cannot be tapped.
                        item.article?.let {
                            this.then(
                                Modifier.clickable(
                                    role = Role.Button,
                                    onClick = { onItemClick(it) },
                                ),
                            )
                        } ?: this
                    },
            )

            // The series cell text comes from obtainMarkInfoSeriesAndNumber applied to the mark's
            // markInfo.
            ValueLabelCell(
                value = obtainMarkInfoSeriesAndNumber(item.markInfo),
                label = stringResource(Res.string.rm_list_item_series),
                modifier = Modifier.weight(1f),
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // Only the date part of creationDate is formatted, with the dd_MM_yyyy format; the
            // time of day is dropped.
            ValueLabelCell(
                value = LocalDateTimeFormat.dd_MM_yyyy.format(item.creationDate.date),
                label = stringResource(Res.string.rm_list_item_date),
                modifier = Modifier.weight(1f),
            )

            // A null type removes the type cell, so the date cell takes the whole row. A blank but
            // non-null type keeps the cell and shows the dash.
            item.type?.let { type ->
                ValueLabelCell(
                    value = type.takeUnless { it.isBlank() } ?: emptyValue,
                    label = stringResource(Res.string.rm_list_item_type),
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // The label background comes from the mark's status color. Tapping it passes the mark on,
        // and the screen turns that into a snackbar.
        StatusLabel(
            text = item.status,
            color = item.statusColor.toComposeColor(),
            onClick = { onStatusClick(item) },
        )
    }
}

/**
 * Value and caption pair: the value on one line in bodyMedium, the label below in up to two lines.
 * The disabled colors equal the enabled ones, so the cell looks the same in both states.
 */
@Composable
private fun ValueLabelCell(value: String, label: String, modifier: Modifier = Modifier) {
    ValueDescriptionText(
        title = value,
        description = label,
        titleStyle = HaloTheme.typography.bodyMedium,
        descriptionStyle = HaloTheme.typography.bodySmall,
        colors = ValueDescriptionColors(
            titleColors = HaloTheme.colors.onSurface,
            descriptionColor = HaloTheme.colors.onSurfaceVariant,
            titleDisabledColors = HaloTheme.colors.onSurface,
            descriptionDisabledColor = HaloTheme.colors.onSurfaceVariant,
        ),
        titleMaxLines = 1,
        descriptionMaxLines = 2,
        modifier = modifier,
    )
}

/**
 * Modifier order matters here: the background is drawn first, and then clickable wraps the
 * padding. That makes the whole padded chip, and not just the text, the tap target. The text uses
 * onPrimary over the status color.
 */
@Composable
private fun StatusLabel(text: String, color: Color, onClick: () -> Unit) {
    Text(
        text = text,
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyMedium,
        modifier = Modifier
            .background(
                color = color,
                shape = HaloTheme.shapes.small,
            )
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m2, vertical = HaloTheme.spacings.m1),
    )
}

/**
 * The skeleton uses the same content padding and spacing as the real list, so the layout does not
 * jump when loading ends.
 */
@Composable
private fun RequestMarkListLoadingSkeleton() {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        items(SKELETON_ITEM_COUNT) {
            RequestMarkItemCardPlaceholder()
        }
    }
}

/**
 * Placeholder card with two full-width lines and a row of three columns. Each column has a
 * full-width line above a line at 85 percent of the column width.
 */
@Composable
fun RequestMarkItemCardPlaceholder() {
    HaloTaskCard(
        onClick = null,
        leadingIcon = null,
        colors = HaloTaskCardDefaults.colors(
            containerColor = HaloTheme.colors.onPrimary,
        ),
    ) {
        SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodyLarge)
        Spacer(Modifier.size(HaloTheme.spacings.m1))
        SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodySmall)
        Spacer(Modifier.size(HaloTheme.spacings.m4))
        Row(modifier = Modifier.fillMaxWidth()) {
            // Index 2 is the last of the three columns, and it is aligned to the end so the row
            // mirrors the card's right edge.
            repeat(3) { index ->
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = if (index == 2) Alignment.End else Alignment.Start,
                ) {
                    SkeletonLine(widthFraction = 1f, style = HaloTheme.typography.bodyMedium)
                    Spacer(Modifier.size(HaloTheme.spacings.m1))
                    SkeletonLine(widthFraction = 0.85f, style = HaloTheme.typography.bodySmall)
                }
            }
        }
    }
}

// A blank single-line text takes the height of the given style and is drawn as a placeholder.
@Composable
fun SkeletonLine(widthFraction: Float, style: TextStyle) {
    // maxLines 1 keeps each placeholder exactly one line of the given style tall. fillMaxWidth
    // takes the fraction of the available width, so 0.85f covers 85 percent.
    Text(
        text = " ",
        style = style,
        maxLines = 1,
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .placeholder(visible = true),
    )
}

@Composable
private fun EmptyState(onRefresh: () -> Unit) {
    // The empty state is centred in the whole area, and its button calls the same refresh callback
    // as pull-to-refresh.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        HaloEmptyState(
            text = stringResource(Res.string.rm_list_empty),
            onButtonClick = onRefresh,
        )
    }
}

/**
 * The when covers every enum constant, so adding a new StatusColor stops compiling until it is
 * mapped here. The function is composable because it reads theme colors. UNKNOWN uses an extra
 * color of the theme palette.
 */
@Composable
private fun RequestMark.StatusColor.toComposeColor(): Color = when (this) {
    RequestMark.StatusColor.GOOD -> HaloTheme.colors.primary
    RequestMark.StatusColor.BAD -> HaloTheme.colors.error
    RequestMark.StatusColor.UNKNOWN -> HaloTheme.colors.ext.color4
}
