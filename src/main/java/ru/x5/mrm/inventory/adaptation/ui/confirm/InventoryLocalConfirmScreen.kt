/*
 * Shows a checkable list of items from the view model's state, lets the user tick them one by one
 * or all at once, and sends them to GK from a footer button. User actions go to the view model as
 * UI events through postEvent. The view model answers with route events, which HandleRouteEvents
 * turns into navigation. Back pops the screen, Finish pops it with a confirmed result, and Login
 * opens GK authorization, whose success is posted back as Authorized. Messages in uiMessage are
 * shown through a message host and cleared when dismissed.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.list.ExpandedCheckableCardList
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmUIEvent
import ru.x5.mrm.inventory.adaptation.ui.confirm.model.InventoryLocalConfirmUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelable with no constructor state, so all data lives in the view model; as a ResultScreen it
 * returns an InventoryLocalConfirmScreenResult to the screen that opened it.
 */
@Parcelize
class InventoryLocalConfirmScreen :
    VMScreen<InventoryLocalConfirmUIEvent, InventoryLocalConfirmUIState, InventoryLocalConfirmRouteEvent>(),
    ResultScreen<InventoryLocalConfirmScreenResult> {

    /**
     * viewModel() ties the instance to the current ViewModelStoreOwner, so recompositions reuse
     * it.
     */
    @Composable
    override fun getViewModel() = viewModel<InventoryLocalConfirmViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init is posted through InitEffect instead of directly in the composable body, so it is
        // not sent again on every recomposition.
        InitEffect { viewModel.postEvent(InventoryLocalConfirmUIEvent.Init) }

        // Clearing uiMessage on dismiss sets the LaunchedEffect key below back to null, so the
        // next message is seen as a change and gets shown.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // The effect restarts each time uiMessage changes. The null check followed by !! is needed
        // because uiMessage is a mutable property, which Kotlin cannot smart-cast.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // The loader wraps the whole scaffold, so the top bar, list and footer all sit under it
        // while isLoading is true.
        LoaderV2(isShowLoading = isLoading) {
            val scaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState
            )
            AppScaffold(
                appScaffoldState = scaffoldState,
                backgroundColor = AppTheme.colors.background5,
                topBar = { TopBar() },
                bottomBar = { FooterBar() },
            ) { paddingValues ->
                if (uiState.data.isNotEmpty()) {
                    // The list does not keep checked state itself. Each toggle posts the item id
                    // and its new value, and the redrawn state comes back from uiState.data.
                    ExpandedCheckableCardList(
                        dataList = uiState.data,
                        modifier = Modifier.padding(paddingValues),
                        onCheckedChangeListener = { id, isChecked ->
                            viewModel.postEvent(InventoryLocalConfirmUIEvent.CheckEvent(id, isChecked))
                        },
                    )
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition, before any Login event can use it. A
        // failed or cancelled authorization posts nothing, so the screen stays as it is.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) viewModel.postEvent(InventoryLocalConfirmUIEvent.Authorized)
        }
        // Finish pops with isConfirmed = true under the canonical name of
        // InventoryLocalConfirmScreenResult, so the receiving screen must read the result under
        // that same key. The `as String` cast holds because that class is a named top-level type,
        // which always has a canonical name.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is InventoryLocalConfirmRouteEvent.Back -> navigator.pop()

                is InventoryLocalConfirmRouteEvent.Finish -> pop(
                    navigator = navigator,
                    key = InventoryLocalConfirmScreenResult::class.java.canonicalName as String,
                    result = InventoryLocalConfirmScreenResult(isConfirmed = true),
                )

                is InventoryLocalConfirmRouteEvent.Login -> openGkAuth.launch(Any())
            }
        }
    }

    /**
     * The back arrow posts BackClick instead of popping directly. The screen is popped only when a
     * Back route event reaches HandleRouteEvents.
     */
    @Composable
    private fun TopBar() {
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = {
                    postEvent(InventoryLocalConfirmUIEvent.BackClick)
                }) {
                    AppBackIcon()
                }
            },
            title = stringResource(R.string.sending_to_gk),
            actions = {
                var menuState by remember { mutableStateOf(false) }
                Box(contentAlignment = Alignment.TopStart) {
                    // Whether the menu is open is local UI state kept here, not in the view model.
                    // Each menu item posts its event and then closes the menu itself.
                    IconButton(onClick = { menuState = true }) {
                        AppKebabMenuIcon()
                    }
                    DropdownMenu(
                        expanded = menuState,
                        onDismissRequest = { menuState = false },
                        modifier = Modifier.background(AppTheme.colors.modal),
                    ){
                        // CheckAll and UncheckAll only ask for a change; the checkboxes update
                        // when the view model publishes new data.
                        DropdownMenuItem(
                            text = { AppMenuAll() },
                            onClick = {
                                postEvent(InventoryLocalConfirmUIEvent.CheckAll)
                                menuState = false
                            }
                        )
                        DropdownMenuItem(
                            text = { AppMenuClear() },
                            onClick = {
                                postEvent(InventoryLocalConfirmUIEvent.UncheckAll)
                                menuState = false
                            }
                        )
                    }
                }
            }
        )
    }

    @Composable
    private fun FooterBar() {
        // The send button only posts SendToGK; what follows, such as Login or Finish, arrives
        // later as a route event.
        AppFooterBar(
            collapsedContent = {
                AppPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    text = stringResource(id = R.string.send_to_gk),
                    onClick = { postEvent(InventoryLocalConfirmUIEvent.SendToGK) },
                )
            }
        )
    }
}

/**
 * Private icon helpers give the bar icons one shared size and tint from AppTheme.
 */
@Composable
private fun AppBackIcon() = Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)

@Composable
private fun AppKebabMenuIcon() = Icon(icon = AppTheme.icons.x24.moreVertical, tint = AppTheme.colors.iconPrimary)

@Composable
private fun AppMenuAll() = MenuText(stringResource(id = R.string.select_all))

@Composable
private fun AppMenuClear() = MenuText(stringResource(id = R.string.unselect_all))

/**
 * Menu labels stay on one line and end with an ellipsis, so long translations cannot make the menu
 * taller.
 */
@Composable
private fun MenuText(text: String) =
    Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body1)
