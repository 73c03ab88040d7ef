/*
 * Draws the planogram placement screen, a VMScreen built on the placement UI event, UI state and
 * route event types and started from a default PlanogramPlacementUIState. The shown composable
 * builds the segment navigation bar from three pieces inside a Box: a left row with the back arrow
 * and a badge, a centred caption, and a right row with a badge and the forward arrow. Both badge
 * counts are computed from uiState's planogram segments and the selected product's plu relative to
 * pagerState.currentPage. The arrows launch animated page scrolls in the coroutine scope the
 * caller passes in.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen(
    private val shelfBarcode: String?,
    private val standBarcode: String?,
) : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>(
    PlanogramPlacementUIState()
) {

    // Content of the segment selector card: the pager arrows, the segment number and
    // the counts of segments before and after the current page that hold the selected product.
    @Composable
    private fun ColumnScope.PlanogramSegmentSelectorCard(
        pagerState: PagerState,
        coroutineScope: CoroutineScope,
    ) {
        // A 0.38 alpha copy of the accent colour tints an arrow while its pager direction cannot
        // scroll; the same canScroll flag also disables that arrow's click, so look and behaviour
        // stay in step.
        val disabledArrowColor = AppTheme.colors.accent.copy(alpha = 0.38f)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.dp4),
            contentAlignment = Alignment.TopStart
        ) {
            // remember has no keys, so the derivedStateOf block is built once and recomputes only
            // when the state it reads changes, such as pagerState.currentPage. A segment counts
            // when any position on any of its shelves has the selected product's plu. With five
            // segments, the product in segments 0, 2 and 4, and current page 2, this gives 1
            // (segment 0).
            val inPrevSegmentsCount by remember {
                derivedStateOf {
                    // A null planogram becomes an empty list, so both counts are 0 and neither
                    // badge is shown.
                    val segmentList = uiState.planogram?.segments.orEmpty()
                    segmentList.filterIndexed { index, _ -> index < pagerState.currentPage }
                        .count { segment ->
                            segment.shelves.any { shelf -> shelf.positions.any { it.plu == uiState.selectedProduct?.plu } }
                        }
                }
            }

            val inNextSegmentsCount by remember {
                derivedStateOf {
                    val segmentList = uiState.planogram?.segments.orEmpty()
                    // The strict comparison leaves out the current page, as the previous-count
                    // comparison does. In the five-segment example only segment 4 counts, giving
                    // 1.
                    segmentList.filterIndexed { index, _ -> index > pagerState.currentPage }
                        .count { segment ->
                            segment.shelves.any { shelf -> shelf.positions.any { it.plu == uiState.selectedProduct?.plu } }
                        }
                }
            }

            // Replaces the indication used by both arrow clickables with an unbounded ripple whose
            // radius is twice the icon size, so the ripple can spread past the small padded Box.
            CompositionLocalProvider(
                LocalIndication provides ripple(
                    bounded = false,
                    radius = AppTheme.dimens.size.icon * 2
                )
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(
                                enabled = pagerState.canScrollBackward,
                                onClick = remember(coroutineScope, pagerState) {
                                    {
                                        coroutineScope.launch {
                                            // Clicks are only enabled while canScrollBackward is
                                            // true, so the target is normally a valid page before
                                            // the current one.
                                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                        }
                                    }
                                }
                            )
                    ) {
                        Icon(
                            AppTheme.icons.x24.arrowBack,
                            tint = if (pagerState.canScrollBackward) AppTheme.colors.accent else disabledArrowColor
                        )
                    }

                    // The badge appears only when at least one earlier segment holds the product,
                    // as "+N".
                    if (inPrevSegmentsCount > 0) {
                        AppBadge(
                            text = "+$inPrevSegmentsCount",
                            backgroundColor = AppTheme.colors.negative,
                            textColor = AppTheme.colors.textWhite
                        )
                    }
                }

                // currentPage is zero-based, so one is added for display. Page index 2 of 5
                // supplies 3 and 5 to the format string.
                Text(
                    text = stringResource(
                        R.string.segment_number_value_of,
                        pagerState.currentPage + 1,
                        pagerState.pageCount
                    ),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )

                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Mirrors the left badge for later segments and sits before the forward arrow
                    // so the arrow stays at the outer edge.
                    if (inNextSegmentsCount > 0) {
                        AppBadge(
                            text = "+$inNextSegmentsCount",
                            backgroundColor = AppTheme.colors.negative,
                            textColor = AppTheme.colors.textWhite
                        )
                    }

                    Box(
                        modifier = Modifier
                            .padding(AppTheme.dimens.offset.dp4)
                            .clickable(
                                enabled = pagerState.canScrollForward,
                                onClick = remember(coroutineScope, pagerState) {
                                    {
                                        coroutineScope.launch {
                                            // Enabled only while canScrollForward is true, so the
                                            // target does not pass the last page in normal use.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    }
                                }
                            )
                    ) {
                        Icon(
                            AppTheme.icons.x24.arrowForward,
                            tint = if (pagerState.canScrollForward) AppTheme.colors.accent else disabledArrowColor
                        )
                    }
                }
            }
        }
    }
}
