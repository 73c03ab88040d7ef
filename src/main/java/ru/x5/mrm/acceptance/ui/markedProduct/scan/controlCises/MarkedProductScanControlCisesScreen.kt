package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheet
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetResult
import ru.x5.mrm.acceptance.ui.markedProduct.MarkedProductScreen
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model.MarkedProductScanControlCisesUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode

@Parcelize
internal class MarkedProductScanControlCisesScreen(private val data: MarkedProductScanControlCisesScreenData) : VMScreen<
        MarkedProductScanControlCisesUIEvent,
        MarkedProductScanControlCisesUIState,
        MarkedProductScanControlCisesRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            MarkedProductScanControlCisesUIEvent,
            MarkedProductScanControlCisesUIState,
            MarkedProductScanControlCisesRouteEvent, *> {
        return viewModel<MarkedProductScanControlCisesViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Remembered per screen instance so the Init event's lambda is not rebuilt on
        // recomposition; the screen data reaches the view model only through this event.
        val init = remember(this) {
            {
                postEvent(MarkedProductScanControlCisesUIEvent.Init(data))
            }
        }
        InitEffect(init)

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {

                val state = viewModel.uiState
                val uiMessageState = viewModel.uiMessageState
                val uiLoadingState = viewModel.uiLoadingState

                val newBarcode = remember(this) {
                    { barcode: UiBarcode ->
                        postEvent(MarkedProductScanControlCisesUIEvent.NewBarcode(barcode))
                    }
                }
                val showErrorWithSound = remember(this) {
                    ::postError
                }
                val settingsClick = remember(this) {
                    {
                        postEvent(MarkedProductScanControlCisesUIEvent.SettingsClick)
                    }
                }
                val onCloseClick = remember(this) {
                    {
                        postEvent(MarkedProductScanControlCisesUIEvent.CloseClick)
                    }
                }
                MarkedProductScanControlCisesContent(
                    state,
                    uiMessageState,
                    uiLoadingState,
                    newBarcode,
                    showErrorWithSound,
                    settingsClick,
                    onCloseClick,
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val activity = LocalContext.current.activity
        // Only a successful authorization is reported; a failed or cancelled result posts nothing.
        val onGkAuthResult = remember(this) {
            { result: Boolean ->
                if (result) postEvent(MarkedProductScanControlCisesUIEvent.GkAuthSuccess)
            }
        }
        val authGk = rememberLauncherForActivityResult(router.contractGKAuth(), onGkAuthResult)

        val onCloseClick = remember(this) {
            {
                postEvent(MarkedProductScanControlCisesUIEvent.CloseClick)
            }
        }
        // System back goes through the same CloseClick event as the close button, so the view
        // model alone decides whether to leave.
        BackHandler(onBack = onCloseClick)

        // Result of the production date bottom sheet, stored under the result class name
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        val productionDateResult = resultManager.getResult(
            EnterProductionDateBottomSheetResult::class.java.canonicalName!!
        ) as? EnterProductionDateBottomSheetResult
        // Keyed on the result object, so the effect runs again only when a new result arrives.
        LaunchedEffect(productionDateResult) {
            // The first component of the result is not needed here and is skipped.
            productionDateResult?.let { (_, cis, ean, productionDate) ->
                postEvent(
                    MarkedProductScanControlCisesUIEvent.EnterProductionDateResult(
                        cis = cis,
                        ean = ean,
                        productionDate = productionDate
                    )
                )
            }
            // Cleared after posting so the same result is not handed to the view model again when
            // the screen recomposes or is returned to. It is also cleared when nothing was stored.
            resultManager.clearResult(EnterProductionDateBottomSheetResult::class.java.canonicalName!!)
        }

        // Rebuilt when the navigator, router, activity or launcher changes, so route events never
        // use a stale reference.
        val onRouteEvent: (MarkedProductScanControlCisesRouteEvent) -> Unit = remember(navigator, router, activity, authGk, this) {
            { routeEvent: MarkedProductScanControlCisesRouteEvent ->
                when (routeEvent) {
                    MarkedProductScanControlCisesRouteEvent.GkAuth -> authGk.launch(Any())
                    MarkedProductScanControlCisesRouteEvent.SettingsClick -> {
                        router.openSystemAppSetting(activity)
                    }

                    MarkedProductScanControlCisesRouteEvent.Back -> navigator.pop()
                    is MarkedProductScanControlCisesRouteEvent.MarkedProduct -> navigator.replace(
                        MarkedProductScreen(routeEvent.positionId, null),
                    )
                    is MarkedProductScanControlCisesRouteEvent.EnterProductionDate -> navigator.showBottomSheet(
                        EnterProductionDateBottomSheet(enterProductionDateData = routeEvent.enterProductionDateData)
                    )

                    // Uses the position id from this screen's own data, not from the route event.
                    MarkedProductScanControlCisesRouteEvent.Acceptance -> navigator.replace(
                        AcceptanceScreen(data.positionId),
                    )
                }
            }
        }
        RouteEventsEffect(onRouteEvent)
    }
}
