package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__segment_number_value_of

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowRight
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Body of the segment selector card: the scroll arrows on both sides, the badges with the
// counts of segments before and after the current page that hold the selected product,
// and the segment number label.
@Composable
private fun ColumnScope.PlanogramSegmentSelectorTopContent(
    uiState: PlanogramPlacementComponent.State,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // 38% alpha follows the usual Material opacity for disabled content.
    val disabledColor = HaloTheme.colors.primary.copy(alpha = 0.38f)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m2),
        contentAlignment = Alignment.TopStart
    ) {
        // Counts only segments strictly before the current page, so the current one is never
        // included. With 5 segments, the product on segments 0, 2 and 4, and page 2 shown, this
        // gives 1 and the next count also gives 1. Wrapping in derivedStateOf makes the count
        // update when the pager's current page changes.
        val inPrevSegmentsCount by remember {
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
        // Mirror of the count above for segments strictly after the current page.
        val inNextSegmentsCount by remember {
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

        // Unbounded ripple with a radius of twice m12, provided once so both arrow buttons share
        // it.
        CompositionLocalProvider(LocalIndication provides ripple(false, HaloTheme.spacings.m12 * 2)) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m2)
                        .clickable(
                            enabled = pagerState.canScrollBackward,
                            onClick = {
                                coroutineScope.launch {
                                    // The click is disabled when the pager cannot scroll backward,
                                    // so this never targets a page below 0. The scroll is a
                                    // suspend call, so it runs in the given scope.
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        icon = HaloIcons.X24.arrowLeft,
                        tint = if (pagerState.canScrollBackward) HaloTheme.colors.primary else disabledColor
                    )
                }
                // The badge is hidden when no earlier segment holds the selected product.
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
            // Pages are zero-based, so page 0 of 7 is shown as 1 of 7.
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
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (inNextSegmentsCount > 0) {
                    LegacyBadge(
                        text = buildAnnotatedString {
                            append("+$inNextSegmentsCount")
                        },
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m2)
                        .clickable(
                            enabled = pagerState.canScrollForward,
                            onClick = {
                                coroutineScope.launch {
                                    // The click is disabled when the pager cannot scroll forward,
                                    // so this never goes past the last page.
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        icon = HaloIcons.X24.arrowRight,
                        tint = if (pagerState.canScrollForward) HaloTheme.colors.primary else disabledColor
                    )
                }
            }
        }
    }
}
