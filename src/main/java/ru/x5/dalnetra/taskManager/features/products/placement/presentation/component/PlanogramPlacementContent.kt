/*
 * Builds the planogram placement screen in Compose from a component's state, sending user actions
 * back to it as intents and routes. The entry point wraps the screen in a full-screen loader, then
 * a scaffold with a top bar and an inner bottom-sheet scaffold. The sheet shows the selected
 * product's stock, prices and dates. The body stacks a planogram selector, a segment selector card
 * and the planogram view. The segment selector and the view share one pager state, so arrows,
 * badges, the page label and the shown segment follow the same current page. Dropdown expansion is
 * local composition state, while planogram and position choices go to the component as intents.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__balance
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__last_sale
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__price
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__receipt
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.DpOffset
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__planograms_with_selected_product
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__segment_number_value_of
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowRight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.State
import androidx.compose.runtime.setValue
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__open_planogram
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__planogram
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__print_planogram
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

// Placement screen entry point: reads the current state and snackbar from the base
// screen scope and wires the component's intent and route handlers into the content.
@Composable
fun PlanogramPlacementComponent.Content() = BaseScreenComponentContent(this) {
    // Keying remember on the component keeps the same function reference across recompositions, so
    // the content below is not handed a new lambda each time; a different component instance
    // yields fresh references.
    val onIntent = remember(this@Content) { this@Content::postIntent }
    // Same reason as above: a stable route callback per component, passed down to the top bar's
    // back button.
    val onRoute = remember(this@Content) { this@Content::route }
    // The state value is read here on every recomposition, so each new state from the component
    // redraws the whole content tree with it.
    PlanogramPlacementContent(
        uiState = uiState.value,
        snackbarHost = snackbar,
        onIntent = onIntent,
        onRoute = onRoute,
    )
}

/**
 * Shows the loader's busy state from uiState.isLoading and composes the screen body inside the
 * loader's BoxScope, which the body function needs as its receiver.
 */
@Composable
private fun PlanogramPlacementContent(
    uiState: PlanogramPlacementComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
    onRoute: (PlanogramPlacementComponent.Route) -> Unit,
) = LegacyFullScreenLoader(uiState.isLoading) {
    // Argument order differs from this function's parameters: snackbar host first, then state,
    // intent and route callbacks.
    PlanogramPlacementContentBox(snackbarHost, uiState, onIntent, onRoute)
}

// Content of the full-screen loader: the scaffold with its top bar,
// the bottom sheet that shows the selected product,
// and the planogram with its selectors.
@Composable
private fun BoxScope.PlanogramPlacementContentBox(
    snackbarHost: @Composable () -> Unit,
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
    onRoute: (PlanogramPlacementComponent.Route) -> Unit,
) {
    // navigationBarsPadding keeps the whole scaffold above the system navigation bar; the
    // scaffold's own paddings are applied later to the body column, not to the bottom sheet
    // scaffold.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopBar(uiState, onIntent, onRoute)
        },
        snackbarHost = snackbarHost,
    ) { scaffoldPaddings ->

        BottomSheetScaffold(
            sheetContent = {
                uiState.selectedProduct?.let { product ->

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A missing thumbnail is replaced with an empty string, because the card
                        // takes a non-null photo value.
                        LegacyBaseProductCardV2(
                            productPhoto = product.photoThumbnail.orEmpty(),
                            productName = product.name,
                            productCategory = product.category,
                            productPlu = product.plu,
                        )

                        // Side and bottom padding use the m8 spacing and the top uses m4, so the
                        // fields sit closer to the product card than to the sheet edge.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .padding(top = HaloTheme.spacings.m4)
                                .padding(bottom = HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Stock and its unit are combined into one display string by
                            // StockString.
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_products_placement__balance),
                                text = StockString(product.stock, product.unit),
                            )

                            // The price field uses a custom content slot, so two texts can sit
                            // side by side in one row.
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_products_placement__price),
                                content = {
                                    product.regularPrice?.let { regular ->
                                        Text(
                                            text = priceString(regular),
                                            color = HaloTheme.colors.onSurfaceVariant,
                                            textDecoration = TextDecoration.LineThrough,
                                            style = HaloTheme.typography.bodyLarge,
                                        )
                                        // The spacer is inside the let block, so the gap appears
                                        // only when there is a struck-through price to separate.
                                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                                    }

                                    Text(
                                        text = priceString(product.sellingPrice),
                                        color = HaloTheme.colors.onSurface,
                                        style = HaloTheme.typography.bodyLarge,
                                    )
                                }
                            )

                            // Shows the last sale date, formatted as day, month, year, hours and
                            // minutes.
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_products_placement__last_sale),
                                text = remember(product.lastSaleDate) {
                                    // A null date skips formatting, and getOrDummy supplies the
                                    // text shown in its place.
                                    product.lastSaleDate
                                        ?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
                                        .getOrDummy()
                                }
                            )

                            // Same formatting and null handling as the last sale field, applied to
                            // the last incoming date.
                            LegacyHorizontalField(
                                title = stringResource(Res.string.features_products_placement__receipt),
                                text = remember(product.lastIncomingDate) {
                                    product.lastIncomingDate
                                        ?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
                                        .getOrDummy()
                                }
                            )
                        }
                    }
                }
            },
            sheetContainerColor = HaloTheme.colors.surface,
            containerColor = HaloTheme.colors.background,
            sheetShape = HaloTheme.shapes.small,
            sheetPeekHeight = BOTTOM_SHEET_PEEK_HEIGHT,
            sheetShadowElevation = HaloTheme.spacings.m2,
        ) { contentPadding ->
            val pagerState = rememberPagerState { uiState.planogram?.segments?.size ?: 0 }
            // The pager state above takes its page count from the current planogram's segment
            // count, or 0 without one; the pager state and this scope are created outside the
            // planogram check so the segment selector and the view share them.
            val coroutineScope = rememberCoroutineScope()

            // Scaffold paddings are applied here so the body starts below the top bar, then a
            // small vertical margin is added on top of that.
            Column(
                modifier = Modifier
                    .padding(scaffoldPaddings)
                    .padding(vertical = HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Selectors and planogram view are composed only while a planogram is present;
                // without one the column stays empty.
                uiState.planogram?.let {
                    // The planogram selector reads names and the selected index from the state and
                    // reports picks through onIntent.
                    PlanogramSelector(uiState, onIntent)

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(HaloTheme.spacings.m2),
                    )

                    // Receives the shared pager state and scope so its arrows can move the same
                    // pager that PlanogramView shows.
                    PlanogramSegmentSelector(uiState, pagerState, coroutineScope)

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(HaloTheme.spacings.m6),
                    )

                    // Remembered per onIntent so PlanogramView gets a stable callback; each click
                    // is wrapped into a PositionClick intent carrying segment index, shelf number
                    // and position number in that order.
                    val onPositionClick = remember(onIntent) {
                        { segmentIndex: Int, shelfNumber: Int, positionNumber: Int ->
                            onIntent(
                                PlanogramPlacementComponent.Intent.PositionClick(
                                    segmentIndex,
                                    shelfNumber,
                                    positionNumber,
                                )
                            )
                        }
                    }

                    // weight(1f) lets the view take all height left after the selectors; the
                    // bottom padding equal to the sheet peek height lets the last content scroll
                    // clear of the collapsed sheet.
                    PlanogramView(
                        modifier = Modifier.weight(1f),
                        pagerState = pagerState,
                        planogram = it,
                        contentPaddings = PaddingValues(bottom = BOTTOM_SHEET_PEEK_HEIGHT),
                        onPositionClick = onPositionClick,
                    )

                    // Moves the pager to the first segment that holds a position
                    LaunchedEffect(uiState.firstSegmentWithPositionIndex) {
                        // scrollToPage jumps without animation; the effect reruns only when the
                        // index value changes, and a null index leaves the pager where it is.
                        uiState.firstSegmentWithPositionIndex?.let { pagerState.scrollToPage(it) }
                    }
                }
            }
        }
    }
}

/**
 * Used both as the sheet's peek height and as the planogram view's bottom padding, so the two stay
 * aligned when it changes.
 */
private val BOTTOM_SHEET_PEEK_HEIGHT = 135.dp

// Planogram selector: a card showing the selected planogram that opens a dropdown list of planograms.
@Composable
private fun PlanogramSelector(
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
) {
    // Plain remember, so the dropdown starts closed whenever this selector enters composition
    // again.
    val isDropDownExpandedState = remember { mutableStateOf(false) }

    // wrapContentSize with top-start alignment anchors the dropdown below to the card's position.
    Box(
        modifier = Modifier
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Tapping anywhere on the card opens the dropdown; the chevron below does the same.
        Card(
            onClick = {
                isDropDownExpandedState.value = true
            },
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m4),
            shape = HaloTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = HaloTheme.spacings.m1),
        ) {
            // Row layout: planogram name taking the free width, an optional count badge, then the
            // chevron.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = HaloTheme.spacings.m2),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name all width not taken by the badge and chevron.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = HaloTheme.spacings.m2),
                    text = uiState.planograms.getOrNull(uiState.selectedPlanogramIndex).getOrDummy(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelMedium,
                )

                // The badge counts the other planograms holding the product: with
                // inPlanogramsCount of 3 it shows "+2", and with 1 or less it is hidden.
                if (uiState.inPlanogramsCount > 1) {
                    LegacyBadge(
                        text = buildAnnotatedString { append("+${uiState.inPlanogramsCount - 1}") },
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                }

                // Clipped to a circle before padding and click, so the press feedback is round
                // around the chevron.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(all = HaloTheme.spacings.m2)
                        .clickable { isDropDownExpandedState.value = true },
                ) {
                    (if (isDropDownExpandedState.value) HaloIcons.X24.Chevron1Up else HaloIcons.X24.Chevron1Down).Icon(
                        contentDescription = null,
                        tint = HaloTheme.colors.primary,
                    )
                }
            }
        }

        // Full-width dropdown tied to the same expansion flag; tapping outside resets it to false.
        DropdownMenu(
            expanded = isDropDownExpandedState.value,
            onDismissRequest = { isDropDownExpandedState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface),
            offset = DpOffset(x = 0.dp, y = HaloTheme.spacings.m4),
        ) {
            // A fixed uppercase header line sits above the list of planogram names.
            Text(
                modifier = Modifier.padding(all = HaloTheme.spacings.m8),
                text = stringResource(Res.string.features_products_placement__planograms_with_selected_product).uppercase(),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.labelSmall,
            )
            // Each planogram name becomes one item; the one at selectedPlanogramIndex gets the
            // surfaceContainerLow background, the rest the plain surface color.
            uiState.planograms.forEachIndexed { index, planogramName ->
                val color = if (index == uiState.selectedPlanogramIndex)
                    HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surface

                // The item's background modifier carries the selected highlight chosen above.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = planogramName,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    },
                    onClick = {
                        onIntent(PlanogramPlacementComponent.Intent.PlanogramSelect(index))
                        isDropDownExpandedState.value = false
                    },
                    modifier = Modifier.background(color),
                    contentPadding = PaddingValues(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6
                    ),
                )
            }
        }
    }
}

/** Возвращает состояние видимости выпадающего списка планограмм. */
private fun MutableState<Boolean>.selectorIsExpanded(): Boolean = value

/** Обновляет видимость выпадающего списка планограмм. */
private fun MutableState<Boolean>.selectorSetExpanded(expanded: Boolean) {
    // Writing value updates the state and recomposes any reader of it, such as the chevron icon
    // and the dropdown's expanded flag.
    value = expanded
}

/** Выбирает планограмму, если она не текущая, и закрывает выпадающий список. */
private fun MutableState<Boolean>.selectorItemClick(
    index: Int,
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit
) {
    // Posts a selection only when the index differs, so choosing the current planogram sends no
    // intent.
    if (index != uiState.selectedPlanogramIndex) {
        onIntent(PlanogramPlacementComponent.Intent.PlanogramSelect(index))
    }
    // The list closes in both cases, after any selection intent has been posted.
    selectorSetExpanded(false)
}

/** Карточка с переключателем сегментов планограммы. */
@Composable
private fun PlanogramSegmentSelector(
    uiState: PlanogramPlacementComponent.State,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // Card styling matches the planogram selector card: same horizontal padding, shape, surface
    // color and elevation.
    Card(
        modifier = Modifier.padding(
            horizontal = HaloTheme.spacings.m4
        ),
        shape = HaloTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = HaloTheme.spacings.m1
        )
    ) {
        // The card's content lambda has ColumnScope as receiver, which the top content function
        // requires.
        PlanogramSegmentSelectorTopContent(uiState, pagerState, coroutineScope)
    }
}

// Body of the segment selector card: the scroll arrows on both sides, the badges with the
// counts of segments before and after the current page that hold the selected product,
// and the segment number label.
@Composable
private fun ColumnScope.PlanogramSegmentSelectorTopContent(
    uiState: PlanogramPlacementComponent.State,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // Arrow tint used when the pager cannot scroll that way: the primary color at 38 percent
    // opacity.
    val disabledColor = HaloTheme.colors.primary.copy(alpha = 0.38f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        contentAlignment = Alignment.TopStart
    ) {
        // The derived state recounts whenever the current page, the planogram or the selected PLU
        // changes; a segment counts once when any position on any shelf has the selected product's
        // PLU. With 5 segments, the product in segments 0, 2 and 4 and page 2 current, this yields
        // 1.
        val inPrevSegmentsCount by remember(uiState.planogram, uiState.selectedProduct?.plu) {
            derivedStateOf {
                uiState.planogram?.segments
                    .orEmpty()
                    .filterIndexed { i, _ -> i < pagerState.currentPage }
                    .count { segment ->
                        segment.shelves.any { shelf ->
                            shelf.positions.any { it.plu == uiState.selectedProduct?.plu }
                        }
                    }
            }
        }
        // Mirror of the count above for segments after the current page; in the same example it
        // also yields 1, and the current segment itself is never counted on either side.
        val inNextSegmentsCount by remember(uiState.planogram, uiState.selectedProduct?.plu) {
            derivedStateOf {
                uiState.planogram?.segments
                    .orEmpty()
                    .filterIndexed { i, _ -> i > pagerState.currentPage }
                    .count { segment ->
                        segment.shelves.any { shelf ->
                            shelf.positions.any { it.plu == uiState.selectedProduct?.plu }
                        }
                    }
            }
        }

        // An unbounded ripple with a radius of twice the m12 spacing replaces the default
        // indication for both arrows, so feedback spreads past the small icon box.
        CompositionLocalProvider(LocalIndication provides ripple(false, HaloTheme.spacings.m12 * 2)) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clicks are enabled only while the pager can scroll backward, so on the first
                // page the arrow neither reacts nor shows full color.
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m2)
                        .clickable(
                            enabled = pagerState.canScrollBackward,
                            onClick = {
                                coroutineScope.launch {
                                    // Animation runs in the remembered scope because it suspends;
                                    // the target is one page before the current one.
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    HaloIcons.X24.ArrowLeft.Icon(
                        tint = if (pagerState.canScrollBackward) HaloTheme.colors.primary else disabledColor
                    )
                }
                // Shown only when at least one earlier segment holds the product, for example
                // "+1".
                if (inPrevSegmentsCount > 0) {
                    LegacyBadge(
                        text = buildAnnotatedString {
                            append("+$inPrevSegmentsCount")
                        },
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                }
            }
            // The page number is shown 1-based: current page 0 of 4 pages displays 1 and 4.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(
                    resource = Res.string.features_products_placement__segment_number_value_of,
                    pagerState.currentPage + 1,
                    pagerState.pageCount
                ),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.labelSmall
            )
            // Right group mirrors the left: the badge comes before the arrow so both arrows stay
            // at the outer edges.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shown only when some later segment holds the product.
                if (inNextSegmentsCount > 0) {
                    LegacyBadge(
                        text = buildAnnotatedString {
                            append("+$inNextSegmentsCount")
                        },
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                }
                // Enabled only while forward scrolling is possible, so on the last page the arrow
                // is inactive and uses the dimmed tint.
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m2)
                        .clickable(
                            enabled = pagerState.canScrollForward,
                            onClick = {
                                coroutineScope.launch {
                                    // Targets one page after the current page, using the same
                                    // scope as the backward arrow.
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    HaloIcons.X24.arrowRight.Icon(
                        tint = if (pagerState.canScrollForward) HaloTheme.colors.primary else disabledColor
                    )
                }
            }
        }
    }
}

/**
 * Returns the state's current value; a read inside a snapshot-aware scope subscribes that scope to
 * later changes.
 */
private fun readPrevSegmentsCount(inPrevSegmentsCount: State<Int>): Int =
    inPrevSegmentsCount.value

/**
 * Same as the previous reader, for the count of later segments.
 */
private fun readNextSegmentsCount(inNextSegmentsCount: State<Int>): Int =
    inNextSegmentsCount.value

/**
 * Starts the animation in the given scope and returns at once; the target page is currentPage
 * minus one, so callers keep it within range, as the card's arrow does by enabling its click only
 * while canScrollBackward.
 */
private fun scrollSegmentBackward(coroutineScope: CoroutineScope, pagerState: PagerState) {
    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
}

/**
 * Forward counterpart: targets currentPage plus one without waiting for the animation to finish.
 */
private fun scrollSegmentForward(coroutineScope: CoroutineScope, pagerState: PagerState) {
    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
}

@Composable
private fun TopBar(
    uiState: PlanogramPlacementComponent.State,
    onIntent: (PlanogramPlacementComponent.Intent) -> Unit,
    onRoute: (PlanogramPlacementComponent.Route) -> Unit
) {
    // The back icon sends Route.Back, and the actions slot holds an overflow menu with print and
    // open entries.
    HaloTopBar(
        title = stringResource(Res.string.features_products_placement__planogram),
        navigationIcon = {
            HaloIconButton(
                onClick = remember(onRoute) { { onRoute(PlanogramPlacementComponent.Route.Back) } }
            ) {
                // Decorative icon with no content description.
                Icons.AutoMirrored.Filled.ArrowBack.Icon( contentDescription = null)
            }
        },
        actions = {
            var isMenuExpanded by remember { mutableStateOf(false) }

            Box(contentAlignment = Alignment.TopStart) {
                // Opens the overflow menu by setting the local flag that the dropdown below reads.
                HaloIconButton(
                    onClick = { isMenuExpanded = true }
                ) {
                    Icons.Filled.MoreVert.Icon( contentDescription = null)
                }

                // Dismissing the menu by tapping outside clears the flag, just as choosing an item
                // does.
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false },
                    modifier = Modifier.background(HaloTheme.colors.surface)
                ) {
                    // Disabled while the state reports no attachments; otherwise it posts
                    // PrintPlanogramClick and closes the menu.
                    DropdownMenuItem(
                        text = { DropDownOption(HaloIcons.X24.printer, stringResource(Res.string.features_products_placement__print_planogram)) },
                        onClick = {
                            onIntent(PlanogramPlacementComponent.Intent.PrintPlanogramClick)
                            isMenuExpanded = false
                        },
                        enabled = uiState.hasAttachments
                    )

                    // Same attachment gating as the print item; it posts OpenPlanogramClick and
                    // closes the menu.
                    DropdownMenuItem(
                        text = { DropDownOption(HaloIcons.X24.document, stringResource(Res.string.features_products_placement__open_planogram)) },
                        onClick = {
                            onIntent(PlanogramPlacementComponent.Intent.OpenPlanogramClick)
                            isMenuExpanded = false
                        },
                        enabled = uiState.hasAttachments
                    )
                }
            }
        }
    )
}

// Menu option row: an icon followed by a single-line, ellipsized label.
@Composable
private fun DropDownOption(
    icon: ImageVector,
    text: String,
) {
    // Icon and label are vertically centered with m8 spacing between them.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no content description, tinted onSurfaceVariant.
        icon.Icon(
            tint = HaloTheme.colors.onSurfaceVariant,
            contentDescription = null,
        )
        // Long labels are cut to a single line ending in an ellipsis, so the menu row height stays
        // fixed.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.bodyLarge,
            maxLines = 1,
        )
    }
}
