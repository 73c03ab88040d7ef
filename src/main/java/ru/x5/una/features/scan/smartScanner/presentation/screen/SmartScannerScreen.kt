package ru.x5.una.features.scan.smartScanner.presentation.screen

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.checks.innerMarkingCheck.ui.InnerMarkingCheckActivity
import ru.x5.mrm.checks.markingCheck.ui.MarkingCheckActivity
import ru.x5.mrm.commonScanner.single.ui.SingleScanActivity
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiEffect
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiEvent
import ru.x5.una.features.scan.smartScanner.presentation.screen.model.SmartScannerUiState
import ru.x5.una.ui.theme.UnaTheme

class SmartScannerScreen() : ScreenMVI<SmartScannerUiState, SmartScannerUiEvent, SmartScannerUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SmartScannerUiState, SmartScannerUiEvent, SmartScannerUiEffect> {
        // Fails fast with a clear message instead of letting viewModel() fail later without an
        // owner.
        return checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            .run { viewModel<SmartScannerViewModel>(this) }
    }

    @Composable
    override fun Content(uiState: State<SmartScannerUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()

        // Keyed on the screen instance, so the same lambda is kept across recompositions.
        val onBackClick: () -> Unit = remember(this) { { postUiEvent(SmartScannerUiEvent.BackClick) } }
        BackHandler(onBack = onBackClick)

        InitEffect { postUiEvent(SmartScannerUiEvent.Init) }

        UiEffect { uiEffect ->
            when (uiEffect) {
                is SmartScannerUiEffect.Back -> navigator.pop()
                is SmartScannerUiEffect.ManualEnter -> navigator.showBottomSheetM3(
                    ManualEnterBottomSheet(),
                )
                is SmartScannerUiEffect.SystemSettings -> activity.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package" URI with this app's own package name opens its details page,
                        // where permissions can be changed.
                        data = Uri.fromParts("package", activity.packageName, null)
                    },
                )
                is SmartScannerUiEffect.CheckProduct -> {
                    // The new activity is started before the pop, so the scanner screen is already
                    // off the stack when the user comes back.
                    activity.startActivity(SingleScanActivity.getIntent(activity, uiEffect.value))
                    navigator.pop()
                }
                is SmartScannerUiEffect.CheckExternalMarking -> {
                    activity.startActivity(MarkingCheckActivity.getIntent(activity, uiEffect.value))
                    navigator.pop()
                }
                is SmartScannerUiEffect.CheckInternalMarking -> {
                    activity.startActivity(InnerMarkingCheckActivity.getIntent(activity, uiEffect.value))
                    navigator.pop()
                }
            }
        }

        // The same key is used to read and to clear the result, so both calls must derive it from
        // the same class.
        val resultKey = ManualEnterBottomSheetResult::class.java.canonicalName!!
        val bottomSheetResult = navigator.getResult(resultKey) as? ManualEnterBottomSheetResult

        // Handles the manual enter bottom sheet result once, then clears it
        LaunchedEffect(bottomSheetResult) {

            bottomSheetResult?.let {
                when (it) {
                    is ManualEnterBottomSheetResult.ManualEntered -> postUiEvent(
                        SmartScannerUiEvent.ManuallyEntered(
                            UiManuallyEnteredBarcode(it.value)
                        )
                    )
                    is ManualEnterBottomSheetResult.Dismissed -> postUiEvent(SmartScannerUiEvent.ManualEnterDismissed)
                }
            }
            // Runs even when no result is present, so a stale entry under this key never survives
            // a recomposition.
            navigator.clearResult(resultKey)
        }

        UnaTheme(true) {
            ScreenContent(
                uiState = uiState,
                onBackClick = remember(this) { { postUiEvent(SmartScannerUiEvent.BackClick) } },
                onSettingsClick = remember(this) { { postUiEvent(SmartScannerUiEvent.SettingsClick) } },
                onManualEnterClick = remember(this) { { postUiEvent(SmartScannerUiEvent.ManualEnterClick) } },
                onDetectedBarcodes = remember(this) { { value -> postUiEvent(SmartScannerUiEvent.DetectedBarcodes(value)) } },
                onError = remember(this) { { throwable -> postError(throwable) } },
            )
        }
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The screen carries no state; this single int is the whole parcel payload, and
        // createFromParcel must read it back so the two sides stay in step.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SmartScannerScreen> {
        override fun createFromParcel(parcel: Parcel): SmartScannerScreen {
            // Reads and discards the int written by writeToParcel; dropping either side alone
            // would leave the parcel position out of step.
            parcel.readInt()
            return SmartScannerScreen()
        }

        override fun newArray(size: Int): Array<SmartScannerScreen?> {
            return arrayOfNulls(size)
        }
    }
}
