package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.writeOffGk.ui.addExpirationDate.AddExpirationDateBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheet
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesBottomSheetResult
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Because the screen is parcelized, screenData must itself be parcelable.
 */
@Parcelize
class WriteOffPositionScanAddScreen(
    private val screenData: WriteOffPositionScanAddScreenData
) : VMScreen<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            WriteOffPositionScanAddUIEvent,
            WriteOffPositionScanAddUIState,
            WriteOffPositionScanAddRouteEvent, *> = viewModel<WriteOffPositionScanAddViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if the screen is composed without a router or stack navigator
        // provided.
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // The activity is needed to open the system app settings.
        val activity = LocalContext.current.getActivity()

        // System back goes through the view model instead of popping here, so the view model
        // decides whether to emit Back.
        BackHandler {
            postEvent(WriteOffPositionScanAddUIEvent.BackClick)
        }

        // The launcher is registered during composition so it already exists when a GkAuthScreen
        // route event arrives. Only a true result is forwarded, so a failed or cancelled auth
        // posts nothing.
        val gkAuthResultLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { result -> if (result) postEvent(WriteOffPositionScanAddUIEvent.GkAuthSuccess) }
        )

        // Forwards the dates picked in the enter-dates bottom sheet to the view model
        ResultEffect<EnterDatesBottomSheetResult> { result ->
            postEvent(WriteOffPositionScanAddUIEvent.EnterDatesResult(result))
        }

        RouteEventsEffect { event ->
            when (event) {
                is WriteOffPositionScanAddRouteEvent.Back -> {
                    stackNavigator.pop()
                }

                is WriteOffPositionScanAddRouteEvent.GkAuthScreen -> {
                    gkAuthResultLauncher.launch(Any())
                }

                is WriteOffPositionScanAddRouteEvent.OpenAppSettings -> {
                    router.openSystemAppSetting(activity)
                }

                is WriteOffPositionScanAddRouteEvent.Result.ProductChanged -> {
                    // Both result variants are popped under the same key, the result class's
                    // canonical name, so one listener for WriteOffPositionScanAddScreenResult
                    // receives either variant.
                    pop(
                        navigator = stackNavigator,
                        key = WriteOffPositionScanAddScreenResult::class.java.canonicalName!!,
                        result = WriteOffPositionScanAddScreenResult.ProductChanged(event.data)
                    )
                }

                is WriteOffPositionScanAddRouteEvent.Result.QuantityChanged -> {
                    pop(
                        navigator = stackNavigator,
                        key = WriteOffPositionScanAddScreenResult::class.java.canonicalName!!,
                        result = WriteOffPositionScanAddScreenResult.QuantityChanged(event.data)
                    )
                }

                is WriteOffPositionScanAddRouteEvent.AddExpirationDate -> {
                    stackNavigator.showBottomSheet(
                        AddExpirationDateBottomSheet()
                    )
                }

                is WriteOffPositionScanAddRouteEvent.EnterDates -> {
                    // The dates picked in this sheet come back through the ResultEffect above as
                    // EnterDatesResult.
                    stackNavigator.showBottomSheet(
                        EnterDatesBottomSheet(
                            event.mode,
                            event.shelfLife,
                            event.checkExpirationDate,
                            event.forDeletion
                        )
                    )
                }
            }
        }
    }
}
