package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component.DefaultResourceRequirementTsxDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component.ResourceRequirementTsxDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.BusinessChannel
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxHeaderState

@Composable
public fun DefaultResourceRequirementTsxDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    MviComponentContent(this) {
        val uiState by state.collectAsState()
        // These states are remembered here rather than inside the table section, so scroll
        // positions survive the table swapping between loading, error and content states during a
        // refresh.
        val lazyListState = rememberLazyListState()
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // Keeps the last known cafe visibility while the header is not in content state
        var lastShowCafeTab by remember { mutableStateOf(false) }
        val headerState = uiState.headerState
        val currentShowCafeTab = (headerState as? ResourceRequirementTsxHeaderState.Content)
            ?.data
            ?.showCafeRow
        // The write runs during composition and only when a Content header supplies a value, so
        // loading and error states keep the previous flag. Writing an equal value leaves the state
        // unchanged and does not trigger another recomposition.
        if (currentShowCafeTab != null) {
            lastShowCafeTab = currentShowCafeTab
        }
        // Before any Content header has arrived, this falls back to false, so the cafe chip stays
        // hidden on first load.
        val showCafeTab = currentShowCafeTab ?: lastShowCafeTab
        // Keyed on Unit, so Init is posted once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { postIntent(ResourceRequirementTsxDetailIntent.Init) }
        Scaffold(
            topBar = {
                val title = stringResource(Res.string.resource_requirement_tsx_widget_name)
                BackDetailBlock(
                    title,
                    widgetType,
                    onBack,
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(ResourceRequirementTsxDetailIntent.PullToRefresh) },
                isRefreshing = uiState.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues,
            ) {
                // Header and table retries both post Refresh, while the pull gesture posts
                // PullToRefresh. The refresh indicator follows only uiState.pullRefreshing.
                ScrollableContainer(modifier) { maxHeight ->
                    HeaderSectionBlock(
                        headerState = uiState.headerState,
                        onRetry = { postIntent(ResourceRequirementTsxDetailIntent.Refresh) },
                    )

                    Spacer(Modifier.height(HaloTheme.spacings.m12))

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8),
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Chips appear in enum declaration order. CAFE is dropped unless the
                        // header allowed it, and the other channels are always shown.
                        BusinessChannel.entries
                            .filter { channel -> channel != BusinessChannel.CAFE || showCafeTab }
                            .forEach { businessChannel ->
                                val isSelected = businessChannel in uiState.filterState.businessChannel
                                // The test tag is built from the enum constant name, so renaming a
                                // channel changes the tag that UI tests look up. Unselected chips
                                // get a thin outline and transparent colours instead of the
                                // default fill.
                                HaloChip(
                                    selected = isSelected,
                                    onClick = { postIntent(ResourceRequirementTsxDetailIntent.ToggleBusinessChannel(businessChannel)) },
                                    modifier = (if (isSelected) Modifier else Modifier.border(BorderStroke(0.5.dp, HaloTheme.colors.outlineVariant), HaloTheme.shapes.large))
                                        .testTag("BusinessChannelChip_${businessChannel.name}"),
                                    colors = if (isSelected) HaloChipDefaults.colors() else HaloChipDefaults.colors(containerColor = Color.Transparent, labelColor = HaloTheme.colors.outlineVariant, iconColor = HaloTheme.colors.outlineVariant),
                                    leadingIcon = if (isSelected) {
                                        { }
                                    } else {
                                        null
                                    },
                                ) { Text(stringResource(businessChannel.labelResId), style = MaterialTheme.typography.labelLarge) }
                            }
                    }

                    Spacer(Modifier.height(HaloTheme.spacings.m2))

                    // Capping the table at the container's max height gives the lazy list inside
                    // it a finite bound. A lazy list measured with unbounded height inside a
                    // scrolling parent fails.
                    ResourceRequirementTsxDetailTableBlock(
                        modifier = Modifier.heightIn(max = maxHeight),
                        tableState = uiState.tableState,
                        onRefresh = { postIntent(ResourceRequirementTsxDetailIntent.Refresh) },
                    ) { contentState, sectionModifier ->
                        ResourceRequirementTsxDetailTableSection(
                            items = contentState.data.items,
                            isPaging = contentState.data.isPaging,
                            expandedRows = uiState.expandedRows,
                            onToggleRow = { positionCode -> postIntent(ResourceRequirementTsxDetailIntent.ToggleRow(positionCode)) },
                            modifier = sectionModifier,
                            lazyListState = lazyListState,
                            horizontalScrollState = horizontalScrollState,
                            onLoadMore = { postIntent(ResourceRequirementTsxDetailIntent.LoadMore) },
                        )
                    }
                }
            }
        }
    }
}
