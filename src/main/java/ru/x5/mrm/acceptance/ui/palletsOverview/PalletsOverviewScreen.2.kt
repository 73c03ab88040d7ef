/*
 * Connects the pallets overview view model to navigation. It creates the view model, turns results
 * from the scan and authorization launchers and from child screens into UI events posted back to
 * it, and carries out the route events it emits. Both launchers are registered before the
 * route-event effect that launches them.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreenResult
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Parcelable, so the screen and its arrival id can be saved and restored with the navigation
 * stack.
 */
@Parcelize
data class PalletsOverviewScreen(
    private val arrivalId: Long,
) : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent, *> =
        viewModel<PalletsOverviewViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Only a successful authorization posts an event; a failed or cancelled one is ignored.
        val openGkAuthLauncher = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) postEvent(PalletsOverviewUIEvent.GkAuthSuccess)
        }

        BackHandler { postEvent(PalletsOverviewUIEvent.BackClick) }

        val openScanLauncher =
            rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
                if (!barcodes.isNullOrEmpty()) {
                    postEvent(PalletsOverviewUIEvent.ScanResult(barcodes.first()))
                }
            }

        ResultEffect<TakePhotoScreenResult> {
            when (it) {
                is TakePhotoScreenResult.Success -> {
                    // The photo is saved before the refresh is posted, so the events reach the
                    // view model in that order.
                    postEvent(PalletsOverviewUIEvent.SavePalletTypeByPhoto(base64Photo = it.base64Photo))
                    postEvent(PalletsOverviewUIEvent.Refresh)
                }
                TakePhotoScreenResult.Back -> {}
            }
            // Runs after either outcome, including Back, so the tare count is set up whether or
            // not a photo was taken.
            postEvent(PalletsOverviewUIEvent.SetupCountTare)
        }

        // A details screen that reports changed data triggers a reload of this overview.
        ResultEffect<PalletDetailsScreenResult> {
            when (it) {
                PalletDetailsScreenResult.InvalidateData -> postEvent(PalletsOverviewUIEvent.Refresh)
            }
        }

        RouteEventsEffect { event ->
            when (event) {
                PalletsOverviewRouteEvent.Back -> navigator.pop()
                PalletsOverviewRouteEvent.OpenGkAuth -> openGkAuthLauncher.launch(Unit)
                // The scanner starts with an empty list as its input.
                PalletsOverviewRouteEvent.OpenScan -> openScanLauncher.launch(arrayListOf())
                else -> Unit
            }
        }
    }

}
