package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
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
    // Applied to the outer scaffold, so both the top-bar content and the bottom sheet sit above
    // the system navigation bar.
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
                        // Reached only while a product is selected. Otherwise the sheet has no
                        // content but still peeks at BOTTOM_SHEET_PEEK_HEIGHT.
                        LegacyBaseProductCardV2(
                            photoThumbnail = product.photoThumbnail,
                            title = product.name,
                            subtitle = product.category,
                            caption = product.plu,
                        )

                        Column(
                            modifier = Modifier
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .padding(top = HaloTheme.spacings.m4)
                                .padding(bottom = HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            LegacyHorizontalField(
                                label = stringResource(Res.string.features_products_placement__balance),
                                value = product.stock.StockString(product.unit),
                            )

                            LegacyHorizontalField(
                                label = stringResource(Res.string.features_products_placement__price),
                                valueContent = {
                                    product.regularPrice?.let { regular ->
                                        Text(
                                            text = regular.priceString(),
                                            color = HaloTheme.colors.onSurfaceVariant,
                                            textDecoration = TextDecoration.LineThrough,
                                            style = HaloTheme.typography.bodyLarge,
                                        )
                                        // The gap exists only when a crossed-out regular price is
                                        // shown, so a lone selling price has no leading space.
                                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                                    }

                                    Text(
                                        text = product.sellingPrice.priceString(),
                                        color = HaloTheme.colors.onSurface,
                                        style = HaloTheme.typography.bodyLarge,
                                    )
                                }
                            )

                            LegacyHorizontalField(
                                label = stringResource(Res.string.features_products_placement__last_sale),
                                value = remember(product.lastSaleDate) {
                                    // Formatting reruns only when the date changes. A missing date
                                    // goes to getOrDummy as null and is never formatted.
                                    product.lastSaleDate
                                        ?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
                                        .getOrDummy()
                                }
                            )

                            LegacyHorizontalField(
                                label = stringResource(Res.string.features_products_placement__receipt),
                                value = remember(product.lastIncomingDate) {
                                    // Same as the last-sale field: formatting is keyed on the
                                    // date, and a null date goes straight to getOrDummy.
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
            // This scope is cancelled when this content leaves composition, so any pager scroll
            // launched in it stops with the screen.
            val coroutineScope = rememberCoroutineScope()

            // The outer scaffold's padding keeps the selectors below the top bar. The bottom space
            // comes from the planogram's own content padding.
            Column(
                modifier = Modifier
                    .padding(scaffoldPaddings)
                    .padding(vertical = HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Without a planogram, neither the selectors nor the planogram are shown and the
                // column stays empty.
                uiState.planogram?.let {
                    PlanogramSelector(uiState, onIntent)

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(HaloTheme.spacings.m2),
                    )

                    PlanogramSegmentSelector(uiState, pagerState, coroutineScope)

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(HaloTheme.spacings.m6),
                    )

                    // Remembered against onIntent so the click callback keeps the same identity
                    // across recompositions, and only a new onIntent produces a new lambda.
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

                    // The same pager state drives the segment selector, so both always show the
                    // same segment. Its page count is the number of segments, or 0 when there is
                    // no planogram.
                    PlanogramView(
                        modifier = Modifier.weight(1f),
                        segmentPagerState = pagerState,
                        planogram = it,
                        contentPadding = PaddingValues(bottom = BOTTOM_SHEET_PEEK_HEIGHT),
                        onPositionClick = onPositionClick,
                    )

                    // Moves the pager to the first segment that holds a position
                    LaunchedEffect(uiState.firstSegmentWithPositionIndex) {
                        // A null index leaves the pager where it is. The effect reruns only when
                        // the index changes, so emitting the same index again will not scroll back
                        // after the user swipes away.
                        uiState.firstSegmentWithPositionIndex?.let { pagerState.scrollToPage(it) }
                    }
                }
            }
        }
    }
}

/**
 * Used both as the sheet's peek height and as the planogram's bottom padding, so the lowest
 * shelves can scroll clear of the collapsed sheet. Change both uses together.
 */
private val BOTTOM_SHEET_PEEK_HEIGHT = 135.dp
