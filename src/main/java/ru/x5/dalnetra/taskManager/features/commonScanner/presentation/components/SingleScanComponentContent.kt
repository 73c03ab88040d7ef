/*
 * Renders the single-scan product screen for an MVI component. It also shows the child held in the
 * component's writeOffReasonSlot whenever that slot has one. State flows one way: the component's
 * uiState is passed down into stateless composables, and user actions flow back up either as
 * Intent values sent through postIntent or as Route values sent through route. The screen is a
 * scaffold with a top bar, a bottom bar, a message host and a scrolling list. The list holds an
 * optional product card followed by the movement history. The top bar reads the list's scroll
 * position to swap its generic heading for the product name and PLU, and its overflow menu shows
 * only the entries whose flags are set in UiMenuState.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__check_product
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__menu_add_li
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__menu_add_writeoff
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__menu_markdown
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__menu_revaluation
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__menu_writeoff
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__no_activity
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__plu
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__recenly_done

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.DocumentDownload
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Download
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTagResize
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementCard
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.Intent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.Route
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.State
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent.State.UiMenuState
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables.CommonScannerBottomBar
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables.ProductInfoCard
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.Content
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiProduct

/**
 * Entry point for the component. It connects the component's state, intent sink, router and
 * message host to the private stateless content, so nothing below this function touches the
 * component directly.
 */
@Composable
fun SingleScanComponent.Content() {
    ScreenMviComponentContent {
        // subscribeAsState turns the Decompose slot value into Compose state, so this block
        // recomposes whenever a slot child is activated or dismissed.
        val slot by writeOffReasonSlot.subscribeAsState()
        // When the slot is empty, child is null and nothing extra is drawn; the main screen below
        // is composed either way.
        slot.child?.instance?.let { child ->
            child.Content()
        }

        // route is passed as a bound reference to the component so that the nested composables can
        // trigger navigation without holding the component itself.
        SingleScanComponentContent(
            uiState = uiState.value,
            onIntent = ::postIntent,
            onRoute = this@Content::route,
            messageHostState = messageHostState
        )
    }
}

/**
 * Stateless apart from the list scroll state, which is created here because both the list and the
 * top bar title logic need it.
 */
@Composable
private fun SingleScanComponentContent(
    uiState: State,
    onIntent: (Intent) -> Unit,
    onRoute: (Route) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    val listState = rememberLazyListState()
    // The top bar switches to the product name once the first list item is scrolled away
    val isTitleVisible by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // pixel. The value stays true while any part of item 0 is still the first visible item, so
        // the title changes only once item 0 has fully scrolled out.
        derivedStateOf { listState.firstVisibleItemIndex == 0 }
    }
    // Either loading flag shows the full-screen loader. When uiMovement is null, the comparison
    // with true yields false, so missing movement data alone never shows the loader.
    val showLoading = uiState.isLoading || uiState.uiMovement?.isLoading == true

    LegacyFullScreenLoader(visible = showLoading) {
        // navigationBarsPadding keeps the bottom bar above the system navigation bar, while
        // paddingValues passed to the list keep its content clear of both bars.
        Scaffold(
            modifier = Modifier.navigationBarsPadding(),
            topBar = {
                SingleScanTopBar(
                    product = uiState.product?.item,
                    isTitleVisible = isTitleVisible,
                    menu = uiState.menu,
                    onRoute = onRoute,
                    onIntent = onIntent,
                )
            },
            bottomBar = {
                CommonScannerBottomBar(
                    mobilePrinterSettings = uiState.mobilePrinter,
                    isBottomBarExtraButtonsEnabled = uiState.isBottomBarExtraButtonsEnabled,
                    onLayoutSettingsClick = { onIntent(Intent.LayoutSelectionClick) },
                    onAddPrintQueueClick = { onIntent(Intent.AddPrinterQueueClick) },
                    onSaveClick = { onRoute(Route.Back) },
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                // The product card is added only when product is non-null. Without it, the first
                // list item is the empty-state text or the history header, and that item then
                // drives the title switch.
                uiState.product?.let { product ->
                    item {
                        ProductInfoCard(
                            product = product,
                            hasIncomeAndSell = uiState.hasIncomeAndSell,
                            isPlacementVisible = uiState.isPlacementVisible,
                            onPlacementClick = { onIntent(Intent.PlacementClick) },
                            onPhotoClick = { onIntent(Intent.PhotoViewClick) },
                        )
                    }
                }

                // A null uiMovement, a null movement list and an empty list all collapse to the
                // same empty-state branch through isNullOrEmpty.
                val movements = uiState.uiMovement?.movements
                if (movements.isNullOrEmpty()) {
                    // A single centred placeholder item is shown in place of the history section.
                    item {
                        Text(
                            text = stringResource(Res.string.common_scanner__no_activity),
                            modifier = Modifier.padding(vertical = HaloTheme.spacings.m16),
                            textAlign = TextAlign.Center,
                            style = HaloTheme.typography.titleLarge,
                            color = HaloTheme.colors.onSurfaceVariant,
                        )
                    }
                } else {
                    // The header is a separate list item placed before the cards, so it scrolls
                    // together with them.
                    item {
                        Text(
                            text = stringResource(Res.string.common_scanner__recenly_done),
                            style = HaloTheme.typography.titleLarge,
                            color = HaloTheme.colors.onSurfaceVariant,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                            ),
                        )
                    }

                    // No key is supplied, so list items are identified by their position; a card's
                    // remembered state follows its index, not its movement.
                    items(movements) { item ->
                        MovementCard(data = item, onExpand = {})
                    }
                }
            }
        }
    }

}

/**
 * Builds the top bar. The title and subtitle depend on both the scroll flag and the presence of
 * product fields, and the overflow menu is added only when the menu is enabled.
 */
@Composable
private fun SingleScanTopBar(
    product: UiProduct?,
    isTitleVisible: Boolean,
    menu: UiMenuState,
    onRoute: (Route) -> Unit,
    onIntent: (Intent) -> Unit,
) {
    // The product name is used only when the list is scrolled past item 0 and the name is
    // non-null. For example, with isTitleVisible false and name "Milk" the title is "Milk"; with
    // isTitleVisible true it is the check-product string whatever the name.
    val title = if (!isTitleVisible && product?.name != null) {
        product.name ?: ""
    } else {
        stringResource(Res.string.common_scanner__check_product)
    }
    // The subtitle is the PLU label followed by a space and the PLU value, under the same scrolled
    // condition. Otherwise it is null, so an unscrolled screen or a product without a PLU gets no
    // subtitle.
    val pluNumber = if (!isTitleVisible && product?.plu != null) {
        "${stringResource(Res.string.common_scanner__plu)} ${product.plu}"
    } else {
        null
    }

    // The back arrow always sends Route.Back, the same route the bottom bar's save action uses.
    HaloTopBar(
        title = title,
        subtitle = pluNumber,
        navigationIcon = {
            HaloIconButton(
                onClick = { onRoute(Route.Back) },
                content = { Icon(HaloIcons.X24.ArrowLeft) },
            )
        },
        actions = {
            if (menu.isVisible) {
                // menu.isVisible gates the whole kebab button; each entry inside the dropdown is
                // then gated again by its own flag.
                TopBarPopupMenu(menu = menu, onIntent = onIntent)
            }
        }
    )
}

/**
 * Owns the open or closed state of the dropdown locally, so opening and closing the menu never
 * sends an intent.
 */
@Composable
private fun TopBarPopupMenu(
    menu: UiMenuState,
    onIntent: (Intent) -> Unit,
) {
    // rememberSaveable lets the open state survive activity recreation, so an open menu stays open
    // after, for example, a rotation.
    var showMenu by rememberSaveable { mutableStateOf(false) }

    // Wrapping the button and the DropdownMenu in one Box anchors the popup to the kebab button's
    // position.
    Box(contentAlignment = Alignment.TopStart) {
        HaloIconButton(
            onClick = { showMenu = true },
            content = { Icon(HaloIcons.X24.MenuKebab) },
        )

        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier.background(color = HaloTheme.colors.surface)
        ) {
            // Every entry follows the same pattern: it posts its intent and then sets showMenu to
            // false, so the menu closes after any selection.
            if (menu.isMarkdownVisible) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = HaloIcons.X24.PriceTag,
                            text = stringResource(Res.string.common_scanner__menu_markdown),
                        )
                    },
                    onClick = {
                        onIntent(Intent.MarkdownClick)
                        showMenu = false
                    },
                )
            }
            // The revaluation entry posts Intent.MarkdownApplicationClick, not an intent named
            // after revaluation.
            if (menu.isRevaluationVisible) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = HaloIcons.X24.PriceTagResize,
                            text = stringResource(Res.string.common_scanner__menu_revaluation),
                        )
                    },
                    onClick = {
                        onIntent(Intent.MarkdownApplicationClick)
                        showMenu = false
                    },
                )
            }
            // The write-off entry posts Intent.WriteOffClick.
            if (menu.isWriteOffVisible) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = HaloIcons.X24.DocumentDownload,
                            text = stringResource(Res.string.common_scanner__menu_writeoff),
                        )
                    },
                    onClick = {
                        onIntent(Intent.WriteOffClick)
                        showMenu = false
                    },
                )
            }
            // The add-to-write-off entry posts Intent.AddToWriteOffClick.
            if (menu.isAddWriteOffVisible) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = HaloIcons.X24.Download,
                            text = stringResource(Res.string.common_scanner__menu_add_writeoff),
                        )
                    },
                    onClick = {
                        onIntent(Intent.AddToWriteOffClick)
                        showMenu = false
                    },
                )
            }
            // This entry alone carries a test tag, which UI tests can use to find it; it posts
            // Intent.AddToLocalStocktakingClick.
            if (menu.isAddLiVisible) {
                DropdownMenuItem(
                    text = {
                        DropDownOption(
                            icon = HaloIcons.X24.Plus,
                            text = stringResource(Res.string.common_scanner__menu_add_li),
                        )
                    },
                    onClick = {
                        onIntent(Intent.AddToLocalStocktakingClick)
                        showMenu = false
                    },
                    modifier = Modifier.testTag("SingleScanComponentContent_AddToLocalStocktaking")
                )
            }
        }
    }
}

/**
 * Shared row layout for a dropdown entry: an icon followed by a single-line label, spaced by the
 * theme's m8 spacing.
 */
@Composable
fun DropDownOption(icon: ImageVector, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
    ) {
        // The contentDescription is null because the label next to the icon already carries the
        // meaning for accessibility.
        Icon(icon, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
        // With softWrap off and maxLines set to 1, a long label is cut with an ellipsis instead of
        // widening or wrapping the menu row.
        Text(
            text = text,
            style = HaloTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
