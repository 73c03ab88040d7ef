package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.DefaultCafeFrontMarginDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.header.CafeFrontMarginHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table.CafeFrontMarginDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.table.CafeFrontMarginDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI

/**
 * The default onBackClick is the component's own handler. Both the top-bar back button and the
 * NavigateToBackScreen effect call whatever is passed here.
 */
@Composable
public fun DefaultCafeFrontMarginDetailComponent.Content(
	modifier: Modifier = Modifier,
	widgetType: WidgetType,
	onBackClick: () -> Unit = ::onBackClick,
) {
	BaseComponentContent(this) {
		// The state is collected once, and the same snapshot feeds every child and the orientation
		// flag, so they always render one consistent state.
		val state by this@Content.state.collectAsState()

		// The Unit key runs this once each time the screen enters composition, so Init is posted
		// again after it leaves and comes back.
		LaunchedEffect(Unit) {
			postIntent(CafeFrontMarginDetailIntent.Init)
		}

		// Every effect type must be handled here. NavigateToBackScreen is the only one.
		UiEffect { effect ->
			when (effect) {
				CafeFrontMarginDetailEffect.NavigateToBackScreen -> onBackClick()
			}
		}

		CafeFrontMarginDetailContent(
			state = state,
			widgetType = widgetType,
			modifier = modifier,
			isOrientationUnlocked = state.isOrientationUnlocked,
			onLoadMore = { postIntent(CafeFrontMarginDetailIntent.LoadMore) },
			onPullRefresh = { postIntent(CafeFrontMarginDetailIntent.PullToRefresh) },
			onRetryClick = { postIntent(CafeFrontMarginDetailIntent.RetryClicked) },
			onMonthClick = { postIntent(CafeFrontMarginDetailIntent.OpenMonthSheet) },
			onSortClick = { postIntent(CafeFrontMarginDetailIntent.ToggleSort(it)) },
			onBackClick = { onBackClick() },
		)

		// The sheet host is composed inside BaseComponentContent, after the screen content.
		Content(sheetHost)
	}
}

@Composable
public fun CafeFrontMarginDetailContent(
	state: CafeFrontMarginDetailState,
	widgetType: WidgetType,
	modifier: Modifier = Modifier,
	onLoadMore: () -> Unit,
	onPullRefresh: () -> Unit,
	onRetryClick: () -> Unit,
	onMonthClick: () -> Unit,
	onSortClick: (CafeFrontMarginOrderFieldUI) -> Unit,
	onBackClick: () -> Unit,
	isOrientationUnlocked: Boolean,
) {
	// These scroll states are remembered here and passed down, so they outlive the table section
	// when the table block shows a loading or error state instead.
	val lazyListState = rememberLazyListState()
	val horizontalScrollState = rememberScrollState()
	val pullRefreshState = rememberPullToRefreshState()

	Scaffold(
		modifier = modifier,
		topBar = {
			HaloTopBar(
				title = stringResource(Res.string.cafe_front_margin_detail_name),
				navigationIcon = {
					HaloIconButton(
						onClick = onBackClick,
					) {
						Icon(
							imageVector = HaloIcons.X24.arrowBack,
							contentDescription = null,
							tint = HaloTheme.colors.onSurface,
						)
					}
				},
			)
		},
		containerColor = HaloTheme.colors.surface,
	) { innerPadding ->
		PullToRefreshContainer(
			isRefreshing = state.pullRefreshing,
			state = pullRefreshState,
			onRefresh = onPullRefresh,
			padding = innerPadding,
		) {
			ScrollableContainer(isOrientationUnlocked = isOrientationUnlocked) { maxHeight ->
				CafeFrontMarginHeaderSectionBlock(
					state = state.headerState,
					widgetType = widgetType,
				)

				// The height cap from the container's maxHeight gives the table's lazy list a
				// bounded height inside the scrollable container.
				CafeFrontMarginDetailTableBlock(
					modifier = Modifier.heightIn(max = maxHeight),
					tableState = state.tableState,
					periodText = state.filterState.selectedPeriod?.auraStyle
						?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
					onRefresh = onRetryClick,
					onPeriodFilterClick = onMonthClick,
				) { contentState, contentModifier ->
					CafeFrontMarginDetailTableSection(
						items = contentState.data.items,
						currentSort = state.filterState.sort,
						isPaging = contentState.data.isPaging,
						onLoadMore = onLoadMore,
						onSort = onSortClick,
						widgetType = widgetType,
						modifier = contentModifier,
						lazyListState = lazyListState,
						horizontalScrollState = horizontalScrollState,
					)
				}
			}
		}
	}
}

@Composable
@Preview
private fun CafeFrontMarginDetailContentPreview() {
	HaloThemeFlowColumnPreview {
		// The preview runs on static data with no-op callbacks, so paging, refresh and sorting do
		// nothing here.
		CafeFrontMarginDetailContent(
			widgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
			state = CafeFrontMarginDetailPreviewData.state,
			onLoadMore = {},
			onPullRefresh = {},
			onRetryClick = {},
			onMonthClick = {},
			onSortClick = {},
			onBackClick = {},
			isOrientationUnlocked = false
		)
	}
}
