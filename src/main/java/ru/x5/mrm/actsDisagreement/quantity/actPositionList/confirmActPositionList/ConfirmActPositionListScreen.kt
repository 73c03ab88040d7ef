/*
 * Shows the positions of one disagreement act for confirmation and forwards user actions to a view
 * model as UI events. ConfirmActPositionListScreen posts Init with the act id once. It renders
 * whatever actWithPositionList, sortType, loading flag and message the view model exposes. Route
 * events coming back from the view model are turned into navigation: popping the stack, opening
 * the sort bottom sheet, or starting the GK authorization activity. Results from the sort sheet
 * and from GK authorization go back to the view model as further UI events, so the screen itself
 * keeps no act state.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model.ConfirmActPositionListUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheet
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter

/**
 * Parcelable screen, so incomingId survives being stored in the navigation stack and is what Init
 * sends to the view model to load the act.
 */
@Parcelize
class ConfirmActPositionListScreen(
    private val incomingId: Long,
) : VMScreen<ConfirmActPositionListUIEvent, ConfirmActPositionListUIState, ConfirmActPositionListRouteEvent>() {

    /**
     * Resolves ConfirmActPositionListViewModel through the Compose viewModel() helper, so the
     * instance is scoped to the current ViewModelStoreOwner and kept across recompositions.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ConfirmActPositionListUIEvent, ConfirmActPositionListUIState, ConfirmActPositionListRouteEvent, *> =
        viewModel<ConfirmActPositionListViewModel>()

    /**
     * Connects route events and external results to navigation; the launcher and result listener
     * are registered here during composition so they exist before RouteEventsEffect can ask for
     * them.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Both locals must be provided higher in the composition; currentOrThrow fails at
        // composition time if they are not.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is remembered across recompositions; only a successful authorization is
        // reported, and a failed or cancelled one posts nothing, so the view model stays waiting.
        val openGkAuth = rememberLauncherForActivityResult(contract = router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) {
                // Lets the view model continue the action that required GK authorization.
                postEvent(ConfirmActPositionListUIEvent.GkAuthSuccess)
            }
        }
        // Receives the value chosen in ActPositionListSortBottomSheet and hands only its sortType
        // to the view model, which decides whether to reorder and updates uiState.sortType.
        ResultEffect<ActPositionListSortBottomSheetResult> { result ->
            postEvent(ConfirmActPositionListUIEvent.SortSettingsResult(result.sortType))
        }
        // Each route event from the view model is handled once here; OpenSortSettings carries the
        // currently selected type so the sheet can preselect it.
        RouteEventsEffect {
            when (it) {
                is ConfirmActPositionListRouteEvent.Back -> navigator.pop()
                is ConfirmActPositionListRouteEvent.OpenSortSettings -> navigator.showBottomSheet(
                    ActPositionListSortBottomSheet(selectedType = it.selectedType)
                )
                is ConfirmActPositionListRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
            }
        }
    }

    /**
     * Draws the act header, position count and sort control, and shows transient messages; all
     * state comes from uiState, isLoading and uiMessage supplied by the base screen.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    override fun ScreenContent() {
        // Dismissing a message sets uiMessage back to null, which is what lets the same message be
        // shown again later, because the effect below is keyed on the value changing.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // Restarts whenever uiMessage changes, e.g. null to a message shows it, and the message to
        // null restarts the effect without showing anything.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                // The mutable property is not smart-cast after the null check, hence the explicit
                // non-null assertion on the re-read value.
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // Posts Init a single time for this screen rather than on every recomposition, so the act
        // is not reloaded when the UI redraws.
        InitEffect {
            postEvent(ConfirmActPositionListUIEvent.Init(incomingId))
        }

        // The whole scaffold is wrapped, so the loading indicator is driven only by the base
        // screen's isLoading flag.
        LoaderV2(
            isShowLoading = isLoading,
        ) {
            // Read into a local so the null check below smart-casts it; while it is null the
            // scaffold shows only the top bar and an empty body.
            val actWithPositionList = uiState.actWithPositionList
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState,
                ),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.acts_disagreement_check_position_message),
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(ConfirmActPositionListUIEvent.BackClick) }
                            ) {
                                // Decorative close icon, so no content description is given; the
                                // surrounding IconButton carries the BackClick action.
                                Icon(
                                    icon = AppTheme.icons.x24.cross,
                                    contentDescription = null,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                        elevation = AppTheme.elevations.none,
                    )
                },
                bottomBar = { },
                backgroundColor = AppTheme.colors.background5,
            ) { paddingValues ->
                val lazyListState = rememberLazyListState()
                // Nothing is listed until the view model has loaded the act with its positions.
                if (actWithPositionList != null) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        state = lazyListState,
                    ) {
                        // Header block with act number, TTN number and supplier, followed by a
                        // divider separating it from the list area.
                        item {
                            Column {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(AppTheme.colors.surface)
                                        .padding(AppTheme.dimens.offset.side),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = stringResource(
                                            R.string.acts_disagreement_number_title,
                                            actWithPositionList.number
                                        ),
                                        style = AppTheme.typography.body2,
                                        color = AppTheme.colors.textSecondary
                                    )
                                    Text(
                                        text = stringResource(
                                            R.string.acts_disagreement_ttn_number_short_title,
                                            actWithPositionList.ttnNumber
                                        ),
                                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                                        style = AppTheme.typography.body2,
                                        color = AppTheme.colors.textSecondary
                                    )
                                    // getOrDummy supplies the text when supplier has no value, so
                                    // the header line is never skipped.
                                    Text(
                                        text = actWithPositionList.supplier.getOrDummy(),
                                        modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                                        style = AppTheme.typography.body2,
                                        color = AppTheme.colors.textSecondary
                                    )
                                }
                                ContentDivider()
                            }
                        }
                        // Row with the position count on the left and the sort control pushed to
                        // the right by SpaceBetween.
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The size is passed twice, once to choose the plural form and
                                // once as the format argument; for 3 positions the form for 3 is
                                // picked, 3 is inserted, and the result is uppercased.
                                Text(
                                    text = pluralStringResource(
                                        R.plurals.positions_count,
                                        actWithPositionList.positions.size,
                                        actWithPositionList.positions.size
                                    ).uppercase(),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline
                                )
                                // Tapping either the icon or the label asks the view model to open
                                // sort settings, which comes back as the OpenSortSettings route
                                // event.
                                Box(
                                    modifier = Modifier.clickable {
                                        postEvent(ConfirmActPositionListUIEvent.OpenSortSettings)
                                    },
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    Icon(
                                        icon = AppTheme.icons.x24.sorting,
                                        modifier = Modifier
                                            .size(AppTheme.dimens.size.iconSmall)
                                            .padding(start = AppTheme.dimens.offset.dp4),
                                        tint = AppTheme.colors.iconSecondary,
                                    )
                                    // Shows the label of the current sort type, or "-" when
                                    // uiState.sortType is null, e.g. before any sort has been
                                    // chosen.
                                    Text(
                                        text = uiState.sortType?.let {
                                            // Both SortType values map to their own string
                                            // resource, and adding a value to SortType requires a
                                            // branch here for the when to stay exhaustive.
                                            when (it) {
                                                SortType.PRODUCT_UNIT -> stringResource(R.string.acts_disagreement_quantity_sort_type_product_unit)
                                                SortType.DISCREPANCY -> stringResource(R.string.acts_disagreement_quantity_sort_type_discrepancy)
                                            }
                                        } ?: "-",
                                        modifier = Modifier.padding(end = AppTheme.dimens.size.iconSmall),
                                        style = AppTheme.typography.captionMedium,
                                        color = AppTheme.colors.textSecondary,
                                    )
                                }
                            }
                        }
                        items(actWithPositionList.positions) { }
                    }
                }
            }
        }
    }

}
