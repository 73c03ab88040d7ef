package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.DefaultCafeLossesDetailComponent

/**
 * Экран детализации списаний кафе: шапка, таблица с сортировкой и подгрузкой,
 * pull-to-refresh и выбор месяца через нижний лист.
 *
 * При первом показе отправляется [CafeLossesDetailIntent.Init].
 */
@Composable
fun DefaultCafeLossesDetailComponent.Content(
  modifier: Modifier = Modifier,
  onBack: () -> Unit = remember(this) { this::onBackClick },
  widgetType: WidgetType,
) {
  BaseComponentContent(component = this@Content) {
    val state by this@Content.state.collectAsState()
    // Scroll states live at screen level, so the table section receives the same instances on
    // every recomposition.
    val resultTableLazyListState = rememberLazyListState()
    val resultTableHorizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // Keyed on Unit, Init is posted once each time this content enters composition, not on every
    // state change.
    LaunchedEffect(Unit) {
      this@Content.postIntent(CafeLossesDetailIntent.Init)
    }

    Scaffold(
      containerColor = HaloTheme.colors.surface,
      topBar = {
        BackDetailBlock(
          title = stringResource(Res.string.cafe_losses_widget_name),
          widgetType = widgetType,
          onBack = onBack,
        )
      },
    ) { paddingValues ->
      PullToRefreshContainer(
        isRefreshing = state.pullRefreshing,
        onRefresh = remember(this@Content) { { this@Content.postIntent(CafeLossesDetailIntent.PullToRefresh) } },
        state = pullRefreshState,
        padding = paddingValues,
      ) {
        ScrollableContainer(
          modifier = modifier,
          isOrientationUnlocked = state.isOrientationUnlocked,
        ) { containerHeight ->
          HeaderSectionBlock(
            headerState = state.headerState,
            onRetry = remember(this@Content) { { this@Content.postIntent(CafeLossesDetailIntent.Refresh) } },
          )

          // The cap gives the table a finite maximum height, so its lazy list can still be
          // measured when the container scrolls vertically and would otherwise offer unbounded
          // height.
          CafeLossesDetailTableBlock(
            modifier = Modifier.heightIn(max = containerHeight),
            tableState = state.tableState,
            needShowFilters = state.headerState !is CafeLossesHeaderState.Error,
            periodText = state.filterState.selectedPeriod?.auraStyle ?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
            onRefresh = remember(this@Content) { { this@Content.postIntent(CafeLossesDetailIntent.Refresh) } },
            onPeriodFilterClick = remember(this@Content) { { this@Content.postIntent(CafeLossesDetailIntent.OpenMonthSheet) } },
          ) { dataTableState, containerModifier ->
            CafeLossesDetailTableSection(
              items = dataTableState.data.items,
              currentSort = state.filterState.sort,
              isPaging = dataTableState.data.isPaging,
              modifier = containerModifier,
              onSort = resultTableLazyListState,
              horizontalScrollState = resultTableHorizontalScrollState,
              onLoadMore = remember(this@Content) { { this@Content.postIntent(CafeLossesDetailIntent.LoadMore) } },
              widgetType = remember(this@Content) { { field -> this@Content.postIntent(CafeLossesDetailIntent.ToggleSort(field)) } },
            )
          }

          // The month sheet requested by OpenMonthSheet is shown through this host.
          BottomSheetHostContent(host = this@Content.sheetHost)
        }
      }
    }
  }
}
