/*
 * Shows the participants of a local inventory document as a scrollable list and sends user actions
 * to a view model as UI events. The view model answers with route events, which HandleRouteEvents
 * turns into navigation: going back, handing a result to an earlier screen, or starting the GK
 * sign-in flow. ScreenContent posts Init with the screen data, then draws a header, one card per
 * participant, and either a load-error state or an empty state. The state it reads comes from the
 * base screen: uiState, isLoading and uiMessage.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.inventory.local.v2.ui.components.LocalInventoryParticipantCard
import ru.x5.mrm.inventory.local.v2.ui.components.LocalInventoryParticipantsHeader
import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreen
import ru.x5.mrm.inventory.local.v2.ui.list.LocalInventoryDocumentListScreen
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsUIEvent
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.userPermission.permissions.inventoryLocal.InventoryLocalPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelable, so the screen and its screenData survive being saved with the navigation stack. As a
 * ResultScreen it declares LocalInventoryParticipantsScreenResult as the type it can hand back to
 * the screen below it.
 */
@Parcelize
internal class LocalInventoryParticipantsScreen(
    private val screenData: LocalInventoryParticipantsScreenData,
) :
    VMScreen<
            LocalInventoryParticipantsUIEvent,
            LocalInventoryParticipantsUIState,
            LocalInventoryParticipantsRouteEvent>(),
    ResultScreen<LocalInventoryParticipantsScreenResult> {

    /**
     * The view model comes from the androidx viewModel() helper, so it is scoped to the current
     * ViewModelStoreOwner rather than built per recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            LocalInventoryParticipantsUIEvent,
            LocalInventoryParticipantsUIState,
            LocalInventoryParticipantsRouteEvent, *> {
        return viewModel<LocalInventoryParticipantsViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // The system back gesture is not handled here directly. It becomes a BackClick event, and
        // the view model decides which route event, if any, to emit.
        BackHandler { postEvent(LocalInventoryParticipantsUIEvent.BackClick) }

        // The launcher is registered during composition, as the activity-result API requires, so
        // it exists before any Login route event arrives. Only a successful sign-in posts
        // GkAuthSuccess. A false result posts nothing, and the screen stays as it was.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isSuccess ->
            if (isSuccess) {
                viewModel.postEvent(LocalInventoryParticipantsUIEvent.GkAuthSuccess)
            }
        }

        RouteEventsEffect {
            when (it) {
                is LocalInventoryParticipantsRouteEvent.Back -> {
                    navigator.pop()
                }

                is LocalInventoryParticipantsRouteEvent.Finished -> {
                    // The result is stored under the detail screen's class name, not under this
                    // screen's result class. If canonicalName is null, neither the result is set
                    // nor the stack popped.
                    LocalInventoryDocumentDetailScreen::class.java.canonicalName?.let { key ->
                        navigator.setResult(key, it.screenResult)
                        // The stack is popped with a predicate that matches
                        // LocalInventoryDocumentListScreen, so the result is set first, and then
                        // the stack is unwound past this screen toward the document list.
                        navigator.popUntil { screen -> screen is LocalInventoryDocumentListScreen }
                    }
                }

                is LocalInventoryParticipantsRouteEvent.Result -> pop(
                    navigator = navigator,
                    key = LocalInventoryParticipantsScreenResult::class.java.canonicalName as String,
                    result = it.screenResult
                )

                is LocalInventoryParticipantsRouteEvent.Login -> openGkAuth.launch(Any())

            }
        }
    }

    @Composable
    override fun ScreenContent() {
        InitEffect { postEvent(LocalInventoryParticipantsUIEvent.Init(screenData)) }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss returns the LaunchedEffect key to null. A later
                // message equal to the previous one then changes the key again and is shown once
                // more.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                LaunchedEffect(key1 = uiMessage, block = {
                    uiMessage?.let { uiMessage ->
                        uiMessageHostState.show(uiMessage)
                    }
                })

                val userProvider = koinInject<UserProvider>()
                val userPermissionProvider = koinInject<UserPermissionProvider>()

                // Both lookups are remembered without keys. They run once when this composable
                // enters composition, and a change of user or permission while the screen is open
                // is not picked up.
                val userId = remember { userProvider.getId() }

                val isInventoryLocalFinishUserGranted = remember {
                    userPermissionProvider.isUserPermissionGranted(
                        permissionType = InventoryLocalPermissionType.INVENTORY_LOCAL_FINISH_USER
                    )
                }

                // Captured here so the top bar's back button can clear focus, for example from a
                // text field, before posting BackClick. The BackHandler path does not clear focus.
                val focusManager = LocalFocusManager.current

                val lazyListState = rememberLazyListState()

                // The loader wraps the whole scaffold and is driven only by isLoading,
                // independently of the list and error states below.
                LoaderV2(
                    isShowLoading = isLoading
                ) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.inventory_participants),
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            focusManager.clearFocus()
                                            viewModel.postEvent(LocalInventoryParticipantsUIEvent.BackClick)
                                        }
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_arrow_back),
                                            contentDescription = null
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {},
                        content = { paddingValues ->
                            Box(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize()
                            ) {
                                // Content, error state and empty state share one Box. The state
                                // blocks after the LazyColumn are drawn on top of it, in order.
                                LazyColumn(
                                    state = lazyListState,
                                    modifier = Modifier.fillMaxSize()
                                ) {
                                    // This item slot always exists in the list, but it renders
                                    // nothing unless participants is non-null and non-empty. With
                                    // null, isNotEmpty() is never called and the let is skipped.
                                    // With three participants, the header gets
                                    // participantsQuantity = 3.
                                    item(key = "PARTICIPANTS_HEADER") {

                                        uiState.participants?.isNotEmpty()?.let {
                                            if (it) {
                                                LocalInventoryParticipantsHeader(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    participantsQuantity = uiState.participants!!.size
                                                )
                                            }
                                        }
                                    }

                                    // A null list renders no cards. Keys are built from item.id,
                                    // and LazyColumn requires unique keys, so two participants
                                    // with the same id would break the list.
                                    itemsIndexed(
                                        items = uiState.participants ?: emptyList(),
                                        key = { _, item -> "PARTICIPANT_${item.id}" },
                                        itemContent = { _, item ->
                                            LocalInventoryParticipantCard(
                                                modifier = Modifier
                                                    .then(
                                                        if (item.username == null &&
                                                            item.id == userId &&
                                                            isInventoryLocalFinishUserGranted
                                                        ) {
                                                            // Red border only when the card has no username,
                                                            // belongs to the current user, and that user holds
                                                            // INVENTORY_LOCAL_FINISH_USER. All three must hold.
                                                            Modifier.border(
                                                                width = 1.dp,
                                                                color = AppTheme.colors.negative
                                                            )
                                                        } else {
                                                            // The empty Modifier leaves the chain unchanged, so
                                                            // cards without the border keep only fillMaxWidth.
                                                            Modifier
                                                        }
                                                    )
                                                    .fillMaxWidth(),
                                                data = item,
                                                onCompleteClick = {
                                                    postEvent(LocalInventoryParticipantsUIEvent.CompleteClick(item.id))
                                                }
                                            )
                                        }
                                    )
                                }

                                // This is checked separately from the list and from the empty
                                // state. Whenever the flag is set, the error state with a retry
                                // button covers the area, whatever participants holds.
                                if (uiState.loadParticipantsError) {
                                    ListEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        text = stringResource(R.string.local_inventory_participants_loading_error),
                                        textColor = AppTheme.colors.negative,
                                        icon = AppTheme.icons.x24.crossOutlined,
                                        iconColor = AppTheme.colors.negative,
                                        buttonText = stringResource(R.string.try_again),
                                        onButtonClick = {
                                            postEvent(LocalInventoryParticipantsUIEvent.Retry)
                                        }
                                    )
                                }

                                // Shown only for a list that has loaded but is empty. A null list,
                                // meaning not yet loaded or failed, never triggers this message.
                                if (
                                    uiState.participants != null &&
                                    uiState.participants!!.isEmpty()
                                ) {
                                    ListEmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        text = stringResource(R.string.participants_empty_message),
                                        icon = AppTheme.icons.x24.persons,
                                        iconColor = AppTheme.colors.iconAdditional
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
