/*
 * Shows the supplier-choosing step of a filter as a searchable list inside a scaffold with a top
 * bar. The state, loading flag and message all come from holders owned by the view model. The
 * screen treats the current state as SuppliersList, so it must only be shown while that state is
 * active. Search typing, tapping a supplier and back presses are each sent to the view model as a
 * DSFilterUIEvent, and the list redraws from whatever SuppliersList the view model publishes next.
 */
package ru.x5.mrm.acceptance.ui.filter.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.resources.R

@Composable
internal fun DSFilterSuppliersListContent(
  viewModel: BaseScreenViewModelInterface<DSFilterUIEvent, DSFilterUIState>
) {
  // Only the holder objects are remembered on first composition; their current values are still
  // read through .value on every recomposition.
  val uiState = remember { viewModel.uiState }
  val uiLoadingState = remember { viewModel.uiLoadingState }
  val uiMessageState = remember { viewModel.uiMessageState }
  // This is an unchecked cast: any state other than SuppliersList throws ClassCastException here.
  val suppliersListStateValue = uiState.value as DSFilterUIState.SuppliersList
  // Dismissing clears the shared message holder, so the effect below sees null and does not show
  // the same message again.
  val onMessageDismissed = remember {
    { _: UiMessage ->
      uiMessageState.value = null
    }
  }
  val uiMessageHostState = rememberUiMessageHostState(onDismiss = onMessageDismissed)
  // Keyed on the message value, the effect restarts for each new message and does nothing once the
  // value is null.
  LaunchedEffect(uiMessageState.value) {
    if (uiMessageState.value != null) {
      uiMessageHostState.show(uiMessageState.value!!)
    }
  }
  val appTopBarSearchState = rememberAppTopBarSearchState()
  // Keying on viewModel keeps one lambda instance, so the callback passed on every recomposition
  // stays the same object.
  val onSearchQueryChange = remember(viewModel) {
    { query: String ->
      viewModel.postEvent(DSFilterUIEvent.Search(searchQuery = query))
    }
  }
  // Each query change from the bar becomes a Search event; this screen does no filtering of its
  // own.
  appTopBarSearchState.onSearchQueryChange(onSearchQueryChange)
  val appTopBarState = rememberAppTopBarState(searchState = appTopBarSearchState)
  // Back closes an active search first, otherwise leaves the screen
  val onBack = remember(appTopBarSearchState, viewModel) {
    {
      if (appTopBarSearchState.currentValue == AppTopBarSearchStateValue.Active) {
        appTopBarSearchState.switchToDefault()
      } else viewModel.postEvent(DSFilterUIEvent.Back)
    }
  }
  // While this content is composed, the system back gesture goes to onBack instead of the default
  // handling.
  BackHandler(onBack = onBack)
  LoaderV2(isShowLoading = uiLoadingState.value) {
    AppScaffold(
      appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
      backgroundColor = AppTheme.colors.background5,
      topBar = {
        AppTopBar(
          appTopBarState = appTopBarState,
          title = stringResource(R.string.direct_supplier),
          navigationIcon = {
            val onBackClick = remember(viewModel) {
              {
                // Unlike the system back path, the toolbar arrow posts Back even while search is
                // open.
                viewModel.postEvent(DSFilterUIEvent.Back)
              }
            }
            IconButton(
              content = {
                Icon(
                  modifier = Modifier,
                  icon = AppTheme.icons.x24.arrowBack,
                  contentDescription = stringResource(R.string.back),
                  tint = AppTheme.colors.iconPrimary,
                )
              },
              onClick = onBackClick,
            )
          },
          actions = {
            val onSearchClick = remember(appTopBarSearchState) {
              {
                // Puts the bar into search mode, which is when the placeholder and query field are
                // used.
                appTopBarSearchState.switchToSearch()
              }
            }
            IconButton(
              content = {
                Icon(
                  modifier = Modifier,
                  icon = AppTheme.icons.x24.search,
                  contentDescription = stringResource(R.string.search),
                  tint = AppTheme.colors.iconPrimary,
                )
              },
              onClick = onSearchClick,
            )
          },
          searchPlaceholder = {
            Text(text = stringResource(R.string.search))
          },
        )
      },
    ) {
      // Keeps the scroll position across recompositions.
      val lazyState = rememberLazyListState()
      // The builder is remembered with the state object as a key, so a newly published
      // SuppliersList rebuilds the rows, while the same object reuses the existing lambda.
      val listContent: LazyListScope.() -> Unit =
        remember(suppliersListStateValue, viewModel, appTopBarSearchState) {
          {
            // With no suppliers, the list shows a single centred no-offers message instead of
            // rows.
            if (suppliersListStateValue.suppliers.isEmpty()) {
              item {
                Box(
                  modifier = Modifier.fillMaxSize().padding(
                    top = 12.dp,
                    start = 12.dp,
                    end = 12.dp,
                  ),
                  contentAlignment = Alignment.TopCenter,
                ) {
                  Text(text = stringResource(R.string.select_no_offers))
                }
              }
            } else {
              items(
                items = suppliersListStateValue.suppliers
              ) { item ->
                ListItem(
                  headlineContent = { Text(item.name) },
                  colors = ListItemDefaults.colors(
                    containerColor = AppTheme.colors.background5,
                  ),
                  modifier = Modifier.clickable {
                    // Search is closed before the choice is posted, so the bar is back in its
                    // default mode whatever the view model does next.
                    appTopBarSearchState.switchToDefault()
                    viewModel.postEvent(
                      DSFilterUIEvent.OnSupplierClicked(item.name)
                    )
                  },
                )
                // Each row, including the last, is followed by a divider.
                HorizontalDivider()
              }
            }
          }
        }
      // The content lambda is remembered above rather than written inline, so an unchanged state
      // does not produce a new builder.
      LazyColumn(
        state = lazyState,
        content = listContent,
      )
    }
  }
}
