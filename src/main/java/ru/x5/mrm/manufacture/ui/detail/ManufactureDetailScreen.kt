/*
 * Shows the detail form for one manufacture record and sends user actions to
 * ManufactureDetailViewModel as ManufactureDetailUIEvent values. ScreenContent posts Init with the
 * constructor arguments, then draws uiState inside a loader and a scaffold with a back button on
 * top and a Save button at the bottom. State flows down from uiState, isLoading and uiMessage, and
 * input flows up only as posted events. The view model answers with route events, which
 * HandleRouteEvents turns into a navigator pop or a launch of the GK auth activity; a successful
 * auth comes back as GkAuthSuccess.
 */
package ru.x5.mrm.manufacture.ui.detail

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.manufacture.ui.ManufactureData
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailRouteEvent
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIEvent
import ru.x5.mrm.manufacture.ui.detail.model.ManufactureDetailUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelable, so the screen and both constructor values can be saved and restored with the
 * navigation stack. The values are used only to build the Init event and the top bar title.
 */
@Parcelize
internal class ManufactureDetailScreen(
    private val manufactureData: ManufactureData,
    private val isManuallyEntered: Boolean
) : VMScreen<ManufactureDetailUIEvent, ManufactureDetailUIState, ManufactureDetailRouteEvent>() {
    /**
     * Gets the ViewModel from the current ViewModelStoreOwner, so recompositions and restored
     * copies of this screen share one instance instead of creating new ones.
     */
    @Composable
    override fun getViewModel() = viewModel<ManufactureDetailViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // Both lookups throw if no router or stack navigator is provided above this screen in the
        // composition.
        val router: AppRouter = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // The system back gesture does not pop directly. It posts BackClick, and the actual pop
        // happens only when the view model emits a Back route event, so the view model can decide
        // what back means.
        val onBack = remember(this) { { postEvent(ManufactureDetailUIEvent.BackClick) } }
        BackHandler { onBack() }

        // The launcher must be registered here, during composition, so the activity result can
        // still be delivered after the activity is recreated.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = remember(this) {
                { isSuccessful ->
                    if (isSuccessful) {
                        // A failed or cancelled auth produces no event, so the view model hears
                        // only about success.
                        postEvent(ManufactureDetailUIEvent.GkAuthSuccess)
                    }
                }
            }
        )

        // Keyed on navigator and the launcher, so the handler is rebuilt if either instance
        // changes and never calls a stale one.
        val onRouteEvent = remember(navigator, openGkAuth) {
            { event: ManufactureDetailRouteEvent ->
                when (event) {
                    is ManufactureDetailRouteEvent.Back -> navigator.pop()
                    is ManufactureDetailRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                }
                // Forces the lambda to return Unit whatever navigator.pop() returns, so both
                // branches give the same handler type.
                Unit
            }
        }
        // Route events reach the navigator only through this effect. Without it, Back and
        // GkAuthScreen emitted by the view model would have no effect.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        // Sends the constructor data to the view model. The view model builds its state from this
        // data and does not read it from the screen itself.
        InitEffect(remember(this) {
            { postEvent(ManufactureDetailUIEvent.Init(manufactureData, isManuallyEntered)) }
        })

        AppTheme {
            SystemUi {
                // Dismissing the message clears uiMessage. That change restarts the LaunchedEffect
                // below with null, so nothing is shown again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = remember(this) { { uiMessage = null } }
                )
                // Keyed on uiMessage, so each new message cancels any show call still running and
                // starts a new one.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                val focusManager = LocalFocusManager.current

                // While isLoading is true, the loader covers the whole scaffold.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                title = manufactureData.manufacture.name,
                                navigationIcon = {
                                    IconButton(
                                        onClick = remember(this@ManufactureDetailScreen) {
                                            { postEvent(ManufactureDetailUIEvent.BackClick) }
                                        }
                                    ) {
                                        Icon(
                                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
                                            contentDescription = stringResource(R.string.back)
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar(collapsedContent = {
                                AppPrimaryButton(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .fillMaxWidth()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    text = stringResource(R.string.save),
                                    onClick = remember(focusManager, this@ManufactureDetailScreen) {
                                        {
                                            // Clearing focus first releases the focused input
                                            // before Save is posted, so the field is no longer
                                            // being edited when the view model saves.
                                            focusManager.clearFocus()
                                            postEvent(ManufactureDetailUIEvent.Save)
                                        }
                                    }
                                )
                            })
                        }
                    ) { innerPadding ->
                        val scrollState = rememberScrollState()

                        // innerPadding is applied before verticalScroll, so the form scrolls
                        // between the top bar and the footer instead of underneath them.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding)
                                .verticalScroll(scrollState),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Each value comes from uiState, and each callback posts a matching
                            // event. The view model owns the edits and the errors, so values shown
                            // here change only after the view model updates its state.
                            // focusQuantityField lets the view model ask for focus on the quantity
                            // input.
                            ManufactureDetailInfo(
                                product = uiState.product,
                                focusQuantityField = uiState.focusQuantityField,
                                onQuantityChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.QuantityChange(it)) }
                                },
                                quantityError = uiState.quantityError,
                                onQuantityErrorChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.QuantityErrorChange(it)) }
                                },
                                onSentToStoreDateChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.SentToStoreDateChange(it)) }
                                },
                                onSentToStoreTimeChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.SentToStoreTimeChange(it)) }
                                },
                                sentToStoreDateTimeError = uiState.sentToStoreDateTimeError,
                                onSentToStoreDateTimeErrorChange =
                                remember(this@ManufactureDetailScreen) {
                                    {
                                        // Date/time errors reported by the form go back as events,
                                        // so the view model can update sentToStoreDateTimeError,
                                        // which is passed back in above.
                                        postEvent(
                                            ManufactureDetailUIEvent.SentToStoreDateTimeErrorChange(
                                                it
                                            )
                                        )
                                    }
                                },
                                onProductionDateChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.ProductionDateChange(it)) }
                                },
                                onProductionTimeChange = remember(this@ManufactureDetailScreen) {
                                    { postEvent(ManufactureDetailUIEvent.ProductionTimeChange(it)) }
                                },
                                productionDateTimeError = uiState.productionDateTimeError,
                                onProductionDateTimeErrorChange =
                                remember(this@ManufactureDetailScreen) {
                                    {
                                        // Same round trip for production date/time errors, which
                                        // come back through productionDateTimeError.
                                        postEvent(
                                            ManufactureDetailUIEvent.ProductionDateTimeErrorChange(
                                                it
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
