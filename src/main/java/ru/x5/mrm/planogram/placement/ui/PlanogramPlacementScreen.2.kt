package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

import java.time.format.DateTimeFormatter

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * Shows a planogram with segment paging and a bottom sheet for the selected product. All content
 * comes from uiState, and position taps go back as UI events.
 */
class PlanogramPlacementScreen : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>() {

    @Composable
    override fun ScreenContent() {
        SystemUi {
            // Dismissing a message in the host also clears the screen's pending message.
            val onMessageDismiss = { _: UiMessage -> uiMessage = null }
            val uiMessageHostState = rememberUiMessageHostState(onMessageDismiss = onMessageDismiss)
            // Keyed on uiMessage, so a new message restarts the effect. It hands the message to
            // the host and clears it right away, so the same message is not posted again on the
            // next recomposition. Clearing restarts the effect with null, which does nothing.
            LaunchedEffect(uiMessage) {
                uiMessage?.let {
                    uiMessageHostState.postMessage(message = it)
                    uiMessage = null
                }
            }
            // The loader wraps the whole scaffold, including the top bar, while isLoading is true.
            LoaderV2(
                isLoading = isLoading
            ) {
                AppScaffold(
                    topBar = {
                        TopBar()
                    },
                    scaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState)
                ) { paddingValues ->
                    BottomSheetScaffold(
                        sheetPeekHeight = BOTTOM_SHEET_PEEK_HEIGHT,
                        sheetShape = AppTheme.shapes.bottomSheet,
                        sheetShadowElevation = AppTheme.elevations.small,
                        containerColor = AppTheme.colors.background5,
                        sheetContainerColor = AppTheme.colors.surface,
                        sheetContent = {
                            val product = uiState.selectedProduct
                            if (product != null) {
                                // With no selected product the sheet has no content but still
                                // peeks at BOTTOM_SHEET_PEEK_HEIGHT.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    with(product) {
                                        BaseProductCardV2(
                                            imageUrl = photoThumbnail,
                                            name = name,
                                            categoryName = category,
                                            plu = plu
                                        )
                                    }
                                    Column(
                                        modifier = Modifier
                                            .padding(horizontal = AppTheme.dimens.offset.side)
                                            .padding(top = AppTheme.dimens.offset.dp8)
                                            .padding(bottom = AppTheme.dimens.offset.side),
                                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        HorizontalField(
                                            stringResource(R.string.balance),
                                            StockString(product.stock, product.unit)
                                        )
                                        HorizontalField(
                                            title = stringResource(R.string.price),
                                            content = {
                                                val currentRegularPrice = product.regularPrice
                                                if (currentRegularPrice != null) {
                                                    // The regular price is drawn struck through before
                                                    // the selling price, and only when it is non-null.
                                                    Text(
                                                        text = PriceString(currentRegularPrice),
                                                        color = AppTheme.colors.textAdditional,
                                                        textDecoration = TextDecoration.LineThrough,
                                                        style = AppTheme.typography.body1
                                                    )
                                                    // This gap appears only together with the
                                                    // struck-through price.
                                                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                                }
                                                val currentPrice = product.sellingPrice
                                                Text(
                                                    text = PriceString(currentPrice),
                                                    color = AppTheme.colors.textPrimary,
                                                    style = AppTheme.typography.body1
                                                )
                                            }
                                        )
                                        // A null date gives null here, and getOrDummy turns it
                                        // into its placeholder text. ofPattern uses the default
                                        // locale, so the month abbreviation follows the device
                                        // language.
                                        HorizontalField(
                                            stringResource(R.string.last_sale),
                                            product.lastSaleDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")).getOrDummy()
                                        )
                                        // Same format and null handling as the last sale date.
                                        HorizontalField(
                                            stringResource(R.string.receipt),
                                            product.lastIncomingDate?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm")).getOrDummy()
                                        )
                                    }
                                }
                            }
                        }
                    ) {
                        // The page count lambda reads uiState each time it runs. It gives 0 pages
                        // while the planogram or its segments are null.
                        val pagerState = rememberPagerState {
                            uiState.planogram?.segments?.size ?: 0
                        }
                        // This scope is cancelled when the screen leaves composition, along with
                        // any scroll it launched.
                        val coroutineScope = rememberCoroutineScope()
                        Column(
                            modifier = Modifier
                                .padding(paddingValues = paddingValues)
                                .padding(vertical = AppTheme.dimens.offset.dp8),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val planogram = uiState.planogram
                            // The selectors and the planogram view are composed only once a
                            // planogram is present.
                            if (planogram != null) {
                                PlanogramSelector()
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(AppTheme.dimens.offset.dp4)
                                )
                                // The selector and the view get the same pagerState, so choosing a
                                // segment and swiping pages stay in step.
                                PlanogramSegmentSelector(
                                    pagerState = pagerState,
                                    coroutineScope = coroutineScope
                                )
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(AppTheme.dimens.offset.dp14)
                                )
                                // Bottom padding equal to the peek height keeps the last content
                                // reachable above the collapsed sheet. weight(1f) gives the view
                                // all height the selectors leave.
                                PlanogramView(
                                    modifier = Modifier
                                        .weight(1f),
                                    pagerState = pagerState,
                                    planogram = planogram,
                                    contentPadding = PaddingValues(bottom = BOTTOM_SHEET_PEEK_HEIGHT),
                                    onPositionClick = { segmentIndex, shelfNumber, positionNumber ->
                                        postEvent(
                                            PlanogramPlacementUIEvent.PositionClick(
                                                segmentIndex = segmentIndex,
                                                shelfNumber = shelfNumber,
                                                positionNumber = positionNumber
                                            )
                                        )
                                    }
                                )
                                // Keyed on the index, so the pager scrolls only when the index
                                // changes, and a null index leaves the page as is. The effect sits
                                // inside the non-null planogram branch. If the planogram goes null
                                // and comes back, the effect is launched again and scrolls again.
                                LaunchedEffect(uiState.firstSegmentWithPositionIndex) {
                                    val firstSegmentWithPositionIndex = uiState.firstSegmentWithPositionIndex
                                    firstSegmentWithPositionIndex?.let {
                                        pagerState.animateScrollToPage(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
