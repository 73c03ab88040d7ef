package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheet
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetResult
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

class MarkedProductScanAddScreen(
    private val screenData: MarkedProductScanAddScreenData,
) : VMScreen<
        MarkedProductScanAddUIEvent,
        MarkedProductScanAddUIState,
        MarkedProductScanAddRouteEvent>(),
    ResultScreen<MarkedProductScanAddScreenResult> {


    @Composable
    override fun ScreenContent() {

        InitEffect {
            postEvent(
                MarkedProductScanAddUIEvent.Init(
                    screenData.markedProductScanData
                )
            )
        }

        AppTheme(true) {
            SystemUi(
                backgroundColor = AppTheme.colors.transparent,
            ) {
                val uiState = viewModel.uiState
                val uiMessageState = viewModel.uiMessageState
                val uiLoadingState = viewModel.uiLoadingState
                MarkedProductScanAddScreenContent(
                    uiState = uiState,
                    uiMessageState = uiMessageState,
                    uiLoadingState = uiLoadingState,
                    onBarcodeRead = { postEvent(MarkedProductScanAddUIEvent.NewBarcode(it)) },
                    onMessageRecieved = ::postError,
                    onSettingsClick = { postEvent(MarkedProductScanAddUIEvent.SettingsClick) },
                    onAddClick = { postEvent(MarkedProductScanAddUIEvent.CompleteClick) },
                    onBackClick = { postEvent(MarkedProductScanAddUIEvent.BackClick) },
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {

        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Only a true result posts GkAuthSuccess. A failed or cancelled auth posts nothing.
        val authGk = rememberLauncherForActivityResult(contract = router.contractGKAuth()) {
            if (it) {
                postEvent(MarkedProductScanAddUIEvent.GkAuthSuccess)
            }
        }

        val activity = LocalContext.current.getActivity()

        // System back sends the same event as the on-screen back button, so the view model handles
        // both in one place.
        BackHandler {
            postEvent(MarkedProductScanAddUIEvent.BackClick)
        }

        // Result of the production date bottom sheet: forward it once, then clear it
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The result is stored under the canonical name of EnterProductionDateBottomSheetResult.
        // canonicalName is null for local or anonymous classes, so checkNotNull fails fast instead
        // of building a null key.
        val resultKey = checkNotNull(EnterProductionDateBottomSheetResult::class.java.canonicalName)
        // The cast yields null both when no result is stored and when a value of another type sits
        // under this key.
        val productionDateResult = resultManager.getResult(resultKey) as? EnterProductionDateBottomSheetResult
        // Keyed on the result, so the effect reruns only when a new result object appears, not on
        // every recomposition.
        LaunchedEffect(productionDateResult) {
            // The destructuring is positional: the first component is skipped, and the rest must
            // stay in this order.
            productionDateResult?.also { (_, cis, ean, productionDate) ->
                postEvent(
                    MarkedProductScanAddUIEvent.EnterProductionDateResult(
                        cis = cis,
                        ean = ean,
                        productionDate = productionDate,
                    )
                )
            }
            // This also runs when the result is null, which is harmless.
            resultManager.clearResult(resultKey)
        }

        RouteEventsEffect {
            when (it) {
                is MarkedProductScanAddRouteEvent.Back -> navigator.pop()
                is MarkedProductScanAddRouteEvent.GkAuth -> authGk.launch(Any())
                is MarkedProductScanAddRouteEvent.Settings -> router.openSystemAppSetting(activity)
                is MarkedProductScanAddRouteEvent.Complete -> pop(
                    navigator,
                    MarkedProductScanAddScreenResult::class.java.canonicalName as String,
                    MarkedProductScanAddScreenResult(
                        quantity = it.quantity,
                        isForced = it.isForced,
                    ),
                )

                is MarkedProductScanAddRouteEvent.EnterProductionDate -> navigator.showBottomSheet(
                    EnterProductionDateBottomSheet(
                        enterProductionDateData = it.enterProductionDateData,
                    )
                )
            }
        }
    }

    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            MarkedProductScanAddUIEvent,
            MarkedProductScanAddUIState,
            MarkedProductScanAddRouteEvent,
            *> {
        return viewModel<MarkedProductScanAddViewModel>()
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only screenData is written. createFromParcel reads it back the same way, so any new
        // field must be written here and read there in the same order.
        screenData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkedProductScanAddScreen> =
            object : Parcelable.Creator<MarkedProductScanAddScreen> {
                override fun createFromParcel(parcel: Parcel) = MarkedProductScanAddScreen(
                    screenData = MarkedProductScanAddScreenData.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<MarkedProductScanAddScreen>(size)
            }
    }
}
