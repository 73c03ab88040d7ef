package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_banner_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_banner_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.ApelsinReferralDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component.DefaultApelsinReferralDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.header.ApelsinReferralHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table.apelsinReferralDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.table.apelsinReferralDetailTableSection

/**
 * Screen entry point for the detail component. onBackClick defaults to the component's own
 * handler, and widgetType is passed on to the top bar.
 */
@Composable
fun DefaultApelsinReferralDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) {
    BaseComponentContent(this) {
        // Collected here so every new state emission recomposes the whole screen.
        val state by this@Content.state.collectAsState()

        // Back navigation runs only when this effect arrives, not straight from the top bar
        // button, which posts BackClicked instead.
        UiEffect { effect ->
            when (effect) {
                ApelsinReferralDetailEffect.NavigateToBackScreen -> {
                    onBackClick()
                }
            }
        }

        // User actions are only forwarded as intents. Refresh, retry and month selection are all
        // handled by the component.
        ApelsinReferralDetailContent(
            state = state,
            modifier = modifier,
            onButtonClick = {
                postIntent(ApelsinReferralDetailIntent.OpenMonthSheet)
            },
            onPullRefresh = {
                postIntent(ApelsinReferralDetailIntent.PullToRefresh)
            },
            onRetryClick = {
                postIntent(ApelsinReferralDetailIntent.RetryClicked)
            },
            onBackClick = {
                postIntent(ApelsinReferralDetailIntent.BackClicked)
            },
            isOrientationUnlocked = state.isOrientationUnlocked,
            widgetType = widgetType,
        )

        // Composed after the screen body, so the month sheet opened through OpenMonthSheet draws
        // above the content.
        BottomSheetHostContent(sheetHost)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ApelsinReferralDetailContent(
    state: ApelsinReferralDetailState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // Remembered outside LazyScrollableContainer so the vertical position persists while state
    // updates recompose the list.
    val lazyListState = rememberLazyListState()
    // Remembered at screen level and handed to the table section, so the horizontal offset
    // survives recomposition and lazy items being disposed off screen.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    // The top bar sits outside the pull-to-refresh area, so pulling never moves the back button or
    // title. innerPadding is passed on so the content starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.apelsin_ref_widget_name),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { innerPadding ->
        PullToRefreshContainer(
            onRefresh = state.pullRefreshing,
            isRefreshing = onPullRefresh,
            state = pullRefreshState,
            padding = innerPadding
        ) {
            // Л1 Шапка, Л1+ Инфоблок
            val scrollableParts: @Composable () -> Unit = {
                if (state.isBannerVisible) {
                    // Shown only while isBannerVisible is set. The empty action means the banner
                    // offers nothing to tap.
                    HaloBanner(
                        type = HaloBannerType.ATTENTION,
                        title = stringResource(Res.string.apelsin_ref_detail_banner_title),
                        description = stringResource(Res.string.apelsin_ref_detail_banner_description),
                        modifier = Modifier.fillMaxWidth().padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8,
                        ),
                        actions = {}
                    )
                }

                ApelsinReferralHeaderSectionBlock(
                    state = state.headerState,
                    widgetType = state.widgetType,
                )

                ApelsinReferralInfoSectionBlock(state.headerState)
            }

            // Л2 Навигация по месяцам, Л3 таблица
            val nonScrollableParts: LazyListScope.() -> Unit = {
                item {
                    ApelsinReferralDetailMonthBlock(
                        state = state.headerState,
                        periodText = state.filterState.selectedPeriod?.auraStyle
                            ?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
                        onSelectionButton = onButtonClick
                    )

                    // Kept in the same lazy item as the month block so the gap moves with it
                    // instead of being a separate list entry.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
                }

                apelsinReferralDetailTableBlock(
                    state = state.tableState,
                    onRetryButtonClick = onRetryClick
                ) { data ->
                    apelsinReferralDetailTableSection(
                        data = data,
                        horizontalScrollState = horizontalScrollState,
                        widgetType = state.widgetType
                    )
                }
            }
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = scrollableParts,
                table = nonScrollableParts,
                modifier = Modifier,
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }
    }
}

@Preview(
    widthDp = 1000, heightDp = 1500, showBackground = true,
    name = "Экран Стройплощадки",
    device = "spec:width=1000dp,height=1500dp"
)
@Composable
private fun ApelsinReferralDetailContentPreview() {
    HaloThemeFlowColumnPreview {

    }
}
