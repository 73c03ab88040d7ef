package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evmebex.features.products.placement.presentation.generated.resources.Res
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__open_planogram
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__planogram
import evmebex.features.products.placement.presentation.generated.resources.features_products_placement__print_planogram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Takes the State rather than its Int so the value is read where this is called. Only the scope
 * that calls it observes changes.
 */
private fun readPrevSegmentsCount(inPrevSegmentsCount: State<Int>): Int =
    inPrevSegmentsCount.value

private fun readNextSegmentsCount(inNextSegmentsCount: State<Int>): Int =
    inNextSegmentsCount.value

/**
 * animateScrollToPage suspends, so it runs in a coroutine from the given scope. The target is one
 * page before the currentPage read when this is called.
 */
private fun scrollSegmentBackward(coroutineScope: CoroutineScope, pagerState: PagerState) {
    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
}

/**
 * Mirror of scrollSegmentBackward. The target is one page past the currentPage read when this is
 * called.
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
    HaloTopBar(
        text = stringResource(Res.string.features_products_placement__planogram),
        navigationIcon = {
            HaloIconButton(
                onClick = remember(onRoute) { { onRoute(PlanogramPlacementComponent.Route.Back) } }
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            var isMenuExpanded by remember { mutableStateOf(false) }

            Box(contentAlignment = Alignment.TopStart) {
                HaloIconButton(
                    onClick = { isMenuExpanded = true }
                ) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }

                // isMenuExpanded lives inside the actions slot, so the menu starts closed whenever
                // that slot enters composition. Each item closes it after sending its intent.
                DropdownMenu(
                    expanded = isMenuExpanded,
                    onDismissRequest = { isMenuExpanded = false },
                    modifier = Modifier.background(HaloTheme.colors.surface)
                ) {
                    // Both items are disabled when uiState.hasAttachments is false, so neither
                    // intent is sent then.
                    DropdownMenuItem(
                        text = { Text(stringResource(Res.string.features_products_placement__print_planogram)) },
                        onClick = {
                            onIntent(PlanogramPlacementComponent.Intent.PrintPlanogramClick)
                            isMenuExpanded = false
                        },
                        enabled = uiState.hasAttachments
                    )

                    DropdownMenuItem(
                        text = { Text(stringResource(Res.string.features_products_placement__open_planogram)) },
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
