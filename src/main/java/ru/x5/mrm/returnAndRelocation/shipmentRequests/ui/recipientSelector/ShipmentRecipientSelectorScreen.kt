/*
 * A screen for picking a shipment recipient from a list that its view model loads and filters.
 * ScreenContent posts Init with the preselected id and then draws the current state: the list, an
 * empty or nothing-found message, an error with retry, or a loading placeholder, with an optional
 * progress bar on top. Clicks and search queries become UI events posted to the view model.
 * HandleRouteEvents turns the view model's route events into navigation: it pops the screen, pops
 * it with a recipient result, or launches an auth activity. The screen is Parcelable and stores
 * only the preselected recipient id.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRecipientCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRecipientCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.UiRecipientListItem
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * This is the same text that begins each lazy list row key built in ScreenContent.
 */
private const val RECIPIENT_PREFIX = "RECIPIENT_"

/**
 * Maps one list item to card data and draws it as a clickable card. The modifier applies
 * background and clickable before padding, so both the background and the touch area cover the
 * padded space.
 */
@Composable
internal fun RecipientListItem(
    data: UiRecipientListItem,
    onClick: () -> Unit,
    searchQuery: String?,
    modifier: Modifier = Modifier
) {
    // The card data is cached and is rebuilt only when the item or the query changes. A null query
    // becomes an empty string, so the card always gets a non-null search string.
    val recipientCardData = remember(data, searchQuery) {
        UiShipmentRecipientCardData(
            id = data.recipient.id,
            name = data.recipient.name,
            internal = data.recipient.isInternal,
            recyclable = data.recipient.isRecyclable,
            returnsNotPermitted = data.recipient.returnsNotPermitted,
            selected = data.selected,
            searchString = searchQuery ?: ""
        )
    }
    ShipmentRecipientCard(
        data = recipientCardData,
        modifier = modifier
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
            .padding(top = AppTheme.dimens.offset.dp12, bottom = AppTheme.dimens.offset.dp12)
    )
}

/**
 * selectedRecipientId is an optional preselection. It is passed to the view model through the Init
 * event, and it is the only value written to the parcel.
 */
class ShipmentRecipientSelectorScreen(
    private val selectedRecipientId: String? = null
) : VMScreen<ShipmentRecipientSelectorUIEvent, ShipmentRecipientSelectorUIState, ShipmentRecipientSelectorRouteEvent>(), ResultScreen<ShipmentRecipientSelectorScreenResult> {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
     * recompositions keep the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentRecipientSelectorUIEvent, ShipmentRecipientSelectorUIState, ShipmentRecipientSelectorRouteEvent, *> {
        return viewModel<ShipmentRecipientSelectorViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop the screen directly. It is sent to the view model as BackClick,
        // and the actual pop happens only when the view model answers with a Back route event.
        BackHandler {
            postEvent(ShipmentRecipientSelectorUIEvent.BackClick)
        }
        // The launcher is registered during composition so it exists before any GkAuthScreen event
        // arrives. Only a true result posts GkAuthSuccess; a false result is ignored.
        val gkAuthLauncher = rememberLauncherForActivityResult(
            router.contractGKAuth()
        ) { result ->
            if (result) {
                postEvent(ShipmentRecipientSelectorUIEvent.GkAuthSuccess)
            }
        }
        // Back pops the screen with no result. Result pops with a result keyed by the result
        // class's canonical name; the cast is needed because Java's canonicalName is nullable.
        // Only the id, name, internal flag and recyclable flag reach the result, so
        // returnsNotPermitted is not passed back. GkAuthScreen starts the launcher, passing a new
        // Any as its input.
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentRecipientSelectorRouteEvent.Back -> navigator.pop()
                is ShipmentRecipientSelectorRouteEvent.Result -> pop(
                    navigator,
                    ShipmentRecipientSelectorScreenResult::class.java.canonicalName as String,
                    ShipmentRecipientSelectorScreenResult(
                        ShipmentRecipientSelectorScreenResult.RecipientResult(
                            event.recipient.id,
                            event.recipient.name,
                            event.recipient.isInternal,
                            event.recipient.isRecyclable
                        )
                    )
                )

                is ShipmentRecipientSelectorRouteEvent.GkAuthScreen -> gkAuthLauncher.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Sends the preselected id, which may be null, so the view model can load the list and
        // mark the matching item.
        InitEffect {
            postEvent(ShipmentRecipientSelectorUIEvent.Init(selectedRecipientId))
        }
        AppTheme {
            SystemUi {
                // Dismissing clears uiMessage. Because the LaunchedEffect below is keyed on
                // uiMessage, the value passing through null means a later message equal to the
                // previous one still changes the key and is shown again.
                val hostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { hostState.show(it) }
                }
                // The search state starts as Active. Every query change is posted as a Search
                // event, so filtering happens in the view model and the results come back through
                // uiState.
                val searchState = rememberAppTopBarSearchState(AppTopBarSearchStateValue.Active)
                searchState.onSearchQueryChange { query ->
                    viewModel.postEvent(ShipmentRecipientSelectorUIEvent.Search(query))
                }
                val appTopBarState = rememberAppTopBarState(searchState = searchState)
                // Only the Success state supplies items; Init and Error give an empty list. For
                // those two states the list area is empty and the search action is hidden.
                val recipients: List<UiRecipientListItem> =
                    if (uiState.shipmentRecipientListData is ShipmentRecipientListData.Success) {
                        (uiState.shipmentRecipientListData as ShipmentRecipientListData.Success).recipients
                    } else {
                        emptyList()
                    }
                // Both back buttons drop focus before posting BackClick, for example so the search
                // field no longer holds focus while the screen closes.
                val focusManager = LocalFocusManager.current
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(uiMessageHostState = hostState),
                    topBar = {
                        AppTopBar(
                            appTopBarState = appTopBarState,
                            navigationIcon = {
                                IconButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(ShipmentRecipientSelectorUIEvent.BackClick)
                                    }
                                ) {
                                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                                }
                            },
                            title = stringResource(R.string.select_supplier),
                            actions = {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The search action appears only when there is at least one
                                    // recipient to show. An empty list, or one that has not loaded
                                    // yet, offers no search button.
                                    if (recipients.isNotEmpty()) {
                                        IconButton(
                                            onClick = {
                                                searchState.switchToSearch()
                                            }
                                        ) {
                                            Icon(Icons.Default.Search, contentDescription = null)
                                        }
                                    }
                                }
                            },
                            searchNavigationIcon = {
                                IconButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(ShipmentRecipientSelectorUIEvent.BackClick)
                                    }
                                ) {
                                    // In search mode the close icon also posts BackClick, so it
                                    // takes the same route as back rather than only leaving
                                    // search.
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            },
                            searchPlaceholder = { androidx.compose.material3.Text(text = stringResource(R.string.name_or_number), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal)) }
                        )
                    },
                    bottomBar = {}
                ) { paddings ->
                    val lazyListState = rememberLazyListState()
                    // The Box stacks the list and any overlays. Each overlay fills the whole area
                    // and is drawn over the list, and the progress bar sits along the top edge.
                    Box(
                        modifier = Modifier
                            .padding(paddings)
                            .fillMaxSize()
                            .background(AppTheme.colors.background5),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val contentPadding = PaddingValues(
                            top = AppTheme.dimens.offset.dp8
                        )
                        // The LazyColumn is composed in every state, with zero rows when the list
                        // is empty. Each key is the prefix plus the id; for example, id "42" gives
                        // the key "RECIPIENT_42".
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = lazyListState,
                            contentPadding = contentPadding,
                        ) {
                            // Rows are keyed by recipient id, so ids must be unique in the list,
                            // because LazyColumn rejects duplicate keys.
                            itemsIndexed(
                                items = recipients,
                                key = { _, item ->
                                    "RECIPIENT_${item.recipient.id}"
                                },
                                itemContent = { _, item ->
                                    RecipientListItem(
                                        data = item,
                                        searchQuery = searchState.searchQuery,
                                        onClick = {
                                            postEvent(
                                                ShipmentRecipientSelectorUIEvent.RecipientSelected(item.recipient.id)
                                            )
                                        }
                                    )
                                }
                            )
                        }

                        // Shown only when loading succeeded with zero items. With a non-empty
                        // query, for example "abc" with no match, it shows nothing_found with the
                        // searchOff icon. With an empty query it shows empty_supplier_list with no
                        // icon.
                        if ((uiState.shipmentRecipientListData is ShipmentRecipientListData.Success) &&
                            recipients.isEmpty()
                        ) {
                            ListEmptyState(
                                text = stringResource(
                                    if (searchState.searchQuery.isNotEmpty()) {
                                        R.string.nothing_found
                                    } else {
                                        R.string.empty_supplier_list
                                    }
                                ),
                                modifier = Modifier.fillMaxSize(),
                                icon = if (searchState.searchQuery.isNotEmpty()) {
                                    AppTheme.icons.x24.searchOff
                                } else {
                                    null
                                },
                                iconColor = AppTheme.colors.iconAdditional
                            )
                        }
                        // A load failure shows an error message with a retry button, and the
                        // button posts Retry so the view model can reload.
                        if (uiState.shipmentRecipientListData is ShipmentRecipientListData.Error) {
                            ListEmptyState(
                                text = stringResource(R.string.recipients_loading_error),
                                modifier = Modifier.fillMaxSize(),
                                iconColor = AppTheme.colors.negative,
                                icon = AppTheme.icons.x24.crossOutlined,
                                buttonText = stringResource(R.string.try_again),
                                onButtonClick = {
                                    postEvent(ShipmentRecipientSelectorUIEvent.Retry)
                                }
                            )
                        }
                        // While the data is still in its Init state, a loading text is shown, and
                        // its icon color is transparent.
                        if (uiState.shipmentRecipientListData is ShipmentRecipientListData.Init) {
                            ListEmptyState(
                                text = stringResource(ru.x5.mrm.resources.R.string.list_loading),
                                modifier = Modifier.fillMaxSize(),
                                iconColor = AppTheme.colors.transparent
                            )
                        }

                        // isLoading is checked separately from the list data, so the progress bar
                        // can appear on top of any of the states above.
                        if (isLoading) {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only selectedRecipientId is written, as a nullable string. createFromParcel reads it back
     * with readString, so the write and read stay in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedRecipientId)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * needs in order to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ShipmentRecipientSelectorScreen> {
        override fun createFromParcel(parcel: Parcel): ShipmentRecipientSelectorScreen {
            return ShipmentRecipientSelectorScreen(parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<ShipmentRecipientSelectorScreen?> {
            return arrayOfNulls(size)
        }
    }

}
