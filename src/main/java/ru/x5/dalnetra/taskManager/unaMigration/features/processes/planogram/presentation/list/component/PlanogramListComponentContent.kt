/*
 * Draws the planogram list screen in Compose. An extension on PlanogramListComponent reads its UI
 * state and message host, and turns back, filter and item clicks into posted intents. It passes
 * these to a stateless content function. That function shows a full-screen loader around a
 * scaffold. The scaffold holds a top bar with a filter badge, a snackbar-style message host, and
 * either an empty-state message or a lazy list of items split by dividers. The previews render the
 * empty case and a five-item case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.common_ic_back
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.common_ic_filter
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__empty_message
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__title

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.icon.LegacyIconBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model.UiPlanogram

/**
 * Each callback is wrapped in remember keyed on the component. The same lambda instance is reused
 * across recompositions until the component itself changes, so the content is not handed a new
 * callback every time.
 */
@Composable
fun PlanogramListComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        // The item callback receives the clicked planogram's id and wraps it in a
        // PlanogramItemClick intent. The other two callbacks post fixed intents with no arguments.
        PlanogramListComponentContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onBackButtonClick = remember(this@Content) {
                { postIntent(PlanogramListComponent.Intent.BackClick) }
            },
            onFilterButtonClick = remember(this@Content) {
                { postIntent(PlanogramListComponent.Intent.FilterButtonClick) }
            },
            onPlanogramItemClick = remember(this@Content) {
                { id: String -> postIntent(PlanogramListComponent.Intent.PlanogramItemClick(id)) }
            },
            modifier = modifier,
        )
    }
}

/**
 * This function depends only on the state and callbacks passed in, with no component. That is what
 * lets the preview below render it with hand-built State and empty lambdas.
 */
@Composable
internal fun PlanogramListComponentContent(
    state: PlanogramListComponent.State,
    messageHostState: AuraMessageHostState,
    onBackButtonClick: () -> Unit,
    onFilterButtonClick: () -> Unit,
    onPlanogramItemClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The loader's visibility follows state.isLoading alone, and the whole scaffold is passed as
    // its content.
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        // The caller's modifier goes to the Scaffold. The list gets a fresh Modifier padded by the
        // scaffold's contentPadding, so its content is inset by the padding the scaffold reports
        // for the top bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    isFilterActive = state.isFilterActive,
                    onBackButtonClick = onBackButtonClick,
                    onFilterButtonClick = onFilterButtonClick,
                )
            },
            snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            },
            content = { contentPadding ->
                PlanogramList(
                    planograms = state.planograms,
                    onPlanogramItemClick = onPlanogramItemClick,
                    modifier = Modifier
                        .padding(contentPadding),
                )
            },
        )
    }
}

/**
 * Both icons pass a null contentDescription, so the buttons carry no spoken label of their own
 * here.
 */
@Composable
private fun TopBar(
    isFilterActive: Boolean,
    onBackButtonClick: () -> Unit,
    onFilterButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_processes_planogram__title),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                content = {
                    Icon(
                        painter = painterResource(Res.drawable.common_ic_back),
                        contentDescription = null,
                    )
                },
                onClick = onBackButtonClick,
            )
        },
        actions = {
            HaloIconButton(
                onClick = onFilterButtonClick,
            ) {
                // The badge is enabled only when isFilterActive is true, which marks the filter
                // icon while a filter is applied. It uses surfaceContainerHigh as its background
                // and primary as its color.
                LegacyIconBadge(
                    enabled = isFilterActive,
                    backgroundColor = HaloTheme.colors.surfaceContainerHigh,
                    color = HaloTheme.colors.primary,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.common_ic_filter),
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * This picks between the empty message and the list on every recomposition, from the list's
 * emptiness alone. Both branches receive the same modifier, so the scaffold padding applies to
 * either one.
 */
@Composable
private fun PlanogramList(
    planograms: List<UiPlanogram>,
    onPlanogramItemClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (planograms.isEmpty()) {
        PlanogramListEmptyContent(
            modifier = modifier,
        )
    } else {
        PlanogramListContent(
            planograms = planograms,
            onPlanogramItemClick = onPlanogramItemClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun PlanogramListEmptyContent(modifier: Modifier = Modifier) {
    // The empty state fills all the space it is given and is inset horizontally by the m8 spacing.
    HaloEmptyState(
        text = stringResource(Res.string.features_processes_planogram__empty_message),
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = HaloTheme.spacings.m8),
    )
}

@Composable
private fun PlanogramListContent(
    planograms: List<UiPlanogram>,
    onPlanogramItemClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state lives inside this branch. If the list becomes empty, this composable leaves
    // composition and the state is dropped. When items return, scrolling starts again from the
    // top.
    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // Rows are keyed by planogram.id. Compose's lazy lists reject duplicate keys, so ids must
        // be unique within the list. With stable keys, a row keeps its state when items are
        // inserted or reordered.
        itemsIndexed(
            items = planograms,
            key = { _, planogram -> planogram.id },
            itemContent = { index, planogram ->
                ItemDecoration(
                    items = planograms,
                    index = index,
                ) {
                    // The click lambda captures this row's id, so PlanogramItem itself never needs
                    // to know the id to report a click.
                    PlanogramItem(
                        planogram = planogram,
                        onPlanogramItemClick = { onPlanogramItemClick(planogram.id) },
                    )
                }
            },
        )
    }
}

/**
 * The whole list and the row's index are passed in so this can tell whether the row is the last
 * one.
 */
@Suppress("ComposableParamOrder")
@Composable
private fun ItemDecoration(
    items: List<UiPlanogram>,
    index: Int,
    item: @Composable ColumnScope.() -> Unit,
) {
    // The surface background sits behind both the item and its divider, so the indented gap left
    // of the divider is filled with the same color.
    Column(
        modifier = Modifier.background(color = HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        item()
        // Divider between items, none after the last one
        if (index < items.size - 1) {
            // For example, with 5 items the rows at indices 0 to 3 get a divider and index 4 does
            // not. With a single item, 0 < 0 is false, so no divider is drawn.
            LegacyContentDivider(startIndent = HaloTheme.spacings.m8)
        }
    }
}

@Preview
@Composable
private fun PreviewPlanogramListComponentContent() {
    HaloThemeFlowColumnPreview {
        // This local helper fixes isLoading and isFilterActive to false, so each preview differs
        // only in its planogram list.
        @Composable
        fun Ui(planograms: List<UiPlanogram>) {
            PlanogramListComponentContent(
                state = PlanogramListComponent.State(
                    isLoading = false,
                    isFilterActive = false,
                    planograms = planograms,
                ),
                messageHostState = remember { AuraMessageHostState() },
                onBackButtonClick = {},
                onFilterButtonClick = {},
                onPlanogramItemClick = {},
            )
        }

        // The empty list takes the HaloEmptyState branch.
        Ui(planograms = emptyList())
        // The filled list takes the LazyColumn branch.
        Ui(planograms = createPreviewPlanograms())
    }
}

private fun createPreviewPlanograms(): List<UiPlanogram> {
    // The ids run from "42" to "46", so they are distinct and satisfy the LazyColumn key rule.
    // Every other field is the same on each item, and both timestamps are taken at the moment the
    // preview runs.
    return List(5) { index ->
        UiPlanogram(
            "${42 + index}",
            42,
            "Планограмма",
            42,
            LocalDateTime.now(),
            LocalDateTime.now(),
        )
    }
}

private fun createPreviewPlanogram(): UiPlanogram {
    return UiPlanogram(
        "42",
        42,
        "Планограмма",
        42,
        LocalDateTime.now(),
        LocalDateTime.now(),
    )
}
