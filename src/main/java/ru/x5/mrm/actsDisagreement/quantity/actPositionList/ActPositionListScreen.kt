/*
 * A screen that loads one act by its incoming id and lists its positions, showing the act number
 * in the top bar, the position count and the current sort type above the list. User actions become
 * UI events posted to ActPositionListViewModel, and the view model answers with route events that
 * HandleRouteEvents turns into navigation: going back, opening the sort bottom sheet, or launching
 * the GK auth activity. The sort type picked in the bottom sheet and a successful GK auth result
 * both come back into the view model as UI events. Tapping a position photo pushes a gallery
 * screen for that single image.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.ActPositionListUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheet
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelize generates the Parcelable code from the primary constructor, so incomingId is written
 * into the parcel and the restored screen asks for the same act again.
 */
@Parcelize
class ActPositionListScreen(
    private val incomingId: Long,
) : VMScreen<ActPositionListUIEvent, ActPositionListUIState, ActPositionListRouteEvent>() {

    /**
     * The viewModel() helper returns the instance scoped to the nearest ViewModelStoreOwner, so
     * recompositions reuse one view model instead of creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActPositionListUIEvent, ActPositionListUIState, ActPositionListRouteEvent, *> {
        return viewModel<ActPositionListViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val appRouter = LocalRouter.currentOrThrow

        // The launcher is built from the router's GK auth contract, and its callback only reacts
        // to a true result; a false result posts nothing and leaves the screen as it was.
        val gkAuthContract = appRouter.contractGKAuth()
        val gkAuthScreenResultLauncher = rememberLauncherForActivityResult(gkAuthContract) {
            if (it) {
                viewModel.postEvent(ActPositionListUIEvent.GkAuthSuccess)
            }
        }

        // Applies the sort type chosen in the sort bottom sheet
        ResultEffect<ActPositionListSortBottomSheetResult> { result ->
            viewModel.postEvent(ActPositionListUIEvent.SortSettingsResult(result.sortType))
        }

        // Each route event handled here comes from the view model. OpenSortSettings carries the
        // currently selected type so the bottom sheet can open with it preselected.
        val onRouteEvent: (ActPositionListRouteEvent) -> Unit = { routeEvent ->
            when (routeEvent) {
                is ActPositionListRouteEvent.Back -> navigator.pop()
                is ActPositionListRouteEvent.OpenSortSettings -> navigator.showBottomSheet(
                    ActPositionListSortBottomSheet(
                        routeEvent.selectedType,
                    ),
                )

                is ActPositionListRouteEvent.GkAuthScreen -> {
                    // The launch input is a bare Any instance; only the boolean result in the
                    // launcher callback above is used.
                    gkAuthScreenResultLauncher.launch(Any())
                }
            }
        }

        // The handler is passed to the inherited RouteEventsEffect, which is how route events
        // emitted by the view model reach the when block above.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Dismissing the message clears uiMessage, so the same message is not shown again.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )
        // Keyed on uiMessage, so the effect restarts whenever a new message is set and skips the
        // null that dismissal writes.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                // The non-null assertion is needed because a var property is not smart-cast by the
                // null check on the line above.
                uiMessageHostState.show(uiMessage!!)
            }
        }

        InitEffect {
            // The act id from the screen arguments is handed to the view model here; until it
            // loads, actWithPositions stays null and only the top bar is drawn.
            viewModel.postEvent(ActPositionListUIEvent.Init(incomingId))
        }

        LoaderV2(
            isShowLoading = isLoading,
        ) {
            // A null act leaves the subtitle showing "-" and hides the whole list below.
            val actWithPositions = uiState.actWithPositionList

            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(onClick = { viewModel.postEvent(ActPositionListUIEvent.BackClick) }) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                        title = stringResource(R.string.acts_disagreement_act_position_count),
                        subtitle = stringResource(
                            R.string.acts_disagreement_number_title,
                            actWithPositions?.number ?: "-",
                        ),
                    )
                },
                backgroundColor = AppTheme.colors.background5,
            ) { paddingValues ->
                val listState = rememberLazyListState()

                // Nothing is rendered in the content area while the act is null, so no empty list
                // or zero count is shown.
                if (actWithPositions != null) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        state = listState,
                    ) {
                        // The header is the first lazy item, so it scrolls away with the positions
                        // instead of staying pinned.
                        item {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The size is passed twice: once to pick the plural form and once
                                // as the format argument. With 3 positions, the form for 3 is
                                // chosen, "3" is inserted, and the result is uppercased.
                                Text(
                                    text = pluralStringResource(
                                        R.plurals.positions_count,
                                        actWithPositions.positions.size,
                                        actWithPositions.positions.size,
                                    ).uppercase(),
                                    style = AppTheme.typography.overline,
                                    color = AppTheme.colors.textSecondary,
                                )
                                // Tapping the icon or the label only posts OpenSortSettings; the
                                // sheet itself opens when the view model answers with the
                                // OpenSortSettings route event handled in HandleRouteEvents.
                                Box(
                                    modifier = Modifier.clickable {
                                        postEvent(ActPositionListUIEvent.OpenSortSettings)
                                    },
                                    contentAlignment = Alignment.CenterEnd,
                                ) {
                                    Icon(
                                        AppTheme.icons.x24.sorting,
                                        Modifier
                                            .size(AppTheme.dimens.size.iconSmall)
                                            .padding(start = AppTheme.dimens.offset.dp4),
                                        tint = AppTheme.colors.iconSecondary,
                                    )
                                    // The end padding equals the small icon size, which reserves
                                    // room inside the CenterEnd box next to the icon.
                                    Text(
                                        modifier = Modifier.padding(end = AppTheme.dimens.size.iconSmall),
                                        text = when (uiState.sortType) {
                                            SortType.PRODUCT_UNIT -> stringResource(R.string.acts_disagreement_quantity_sort_type_product_unit)
                                            SortType.DISCREPANCY -> stringResource(R.string.acts_disagreement_quantity_sort_type_discrepancy)
                                            // A null sort type, for example before the view model
                                            // sets one, is shown as "-".
                                            null -> "-"
                                        },
                                        style = AppTheme.typography.captionMedium,
                                        color = AppTheme.colors.textSecondary,
                                    )
                                }
                            }
                        }

                        // The full-size URL is preferred and photoUrl is the fallback; when both
                        // are null the tap does nothing. The gallery receives a one-item list
                        // starting at index 0 and slides up from the bottom.
                        items(actWithPositions.positions) { position ->
                            ActPosition(
                                item = position,
                                photoClick = {
                                    (position.fullSizePhotoUrl ?: position.photoUrl)?.let { url ->
                                        navigator.push(
                                            GalleryScreen(listOf(url), 0).withTransition(NodeTransition.SlideFromDownToUp)
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
