/*
 * Hosts a barcode scanner screen that sends lifecycle callbacks, back presses, button clicks and
 * detected barcodes to its view model as events, then reacts to the effects the view model sends
 * back. The isFromActivity flag chooses between two exits: finishing the host activity directly,
 * or popping the stack navigator and publishing a result. A barcode typed into the manual-entry
 * bottom sheet comes back through the navigator's result manager, is forwarded as an event and is
 * then cleared. A local flag, set by one effect, slides a limit panel up from the bottom.
 */
package ru.x5.una.features.scan.defaultScanner.screen

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.scan.common.ui.ScannedLimitMessagePanel
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.defaultScanner.DefaultScannerActivity
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiEffect
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiEvent
import ru.x5.una.features.scan.defaultScanner.screen.model.DefaultScannerUiState
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.ui.theme.UnaTheme

/**
 * Parcelize lets the screen and its screenData be written to a Parcel. isFromActivity defaults to
 * false, which is stack-navigation mode.
 */
@Parcelize
internal class DefaultScannerScreen(
    private val screenData: DefaultScannerScreenData,
    private val isFromActivity: Boolean = false
) : ScreenMVI<DefaultScannerUiState, DefaultScannerUiEvent, DefaultScannerUiEffect>(),
    ResultScreen<DefaultScannerScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<DefaultScannerUiState, DefaultScannerUiEvent, DefaultScannerUiEffect> {
        // Obtained through Compose's viewModel() helper, so the same instance survives
        // recomposition.
        return viewModel<DefaultScannerViewModel>()
    }

    @Composable
    override fun Content(state: State<DefaultScannerUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // Used for finish and startActivity in activity mode and for opening the system settings
        // page.
        val activity = context.getActivity()

        // Passes the screen configuration to the view model through the Init event.
        InitEffect {
            postUiEvent(DefaultScannerUiEvent.Init(screenData))
        }

        // Fires on each resume, including when the user returns from the application settings page
        // opened by the SystemSettings effect.
        ResumeEffect {
            postUiEvent(DefaultScannerUiEvent.Resume)
        }

        // Back presses are routed through the view model instead of popping here. The view model
        // answers with a Back or Result effect.
        BackHandler {
            postUiEvent(DefaultScannerUiEvent.BackClick)
        }

        // Only the LimitPanel effect sets this to true, and nothing here resets it. It is kept
        // with remember, not rememberSaveable, so it is lost when the screen leaves composition.
        var showLimitPanel by remember { mutableStateOf(false) }

        // Effects are handled as follows: Back and Result leave the screen, SystemSettings opens
        // the app-details settings page for this package, ManualEnter shows the bottom sheet, and
        // LimitPanel reveals the panel.
        UiEffect { effect ->
            when (effect) {
                is DefaultScannerUiEffect.Back -> {
                    // In activity mode the whole host activity is closed, not a single navigator
                    // entry.
                    if (isFromActivity) {
                        activity.finish()
                    } else {
                        navigator.pop()
                    }
                }

                is DefaultScannerUiEffect.Result -> {
                    if (isFromActivity) {
                        // This unchecked cast requires the host to be a DefaultScannerActivity in
                        // activity mode. Any other host throws ClassCastException.
                        val scannerActivity = activity as DefaultScannerActivity
                        scannerActivity.setScanResult(effect.screenResult.barcodes.toTypedArray())
                        scannerActivity.finish()
                    } else {
                        // The result is stored under the canonical name of
                        // DefaultScannerScreenResult, so a receiver must read it back with the
                        // same key.
                        pop(
                            navigator,
                            DefaultScannerScreenResult::class.java.canonicalName!!,
                            effect.screenResult
                        )
                    }
                }

                is DefaultScannerUiEffect.SystemSettings -> activity.startActivity(
                    Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                            Uri.fromParts("package", activity.packageName, null)
                        )
                )

                is DefaultScannerUiEffect.ManualEnter -> navigator.showBottomSheetM3(
                    ManualEnterBottomSheet(
                        screenData.manualEnterTitleText,
                        screenData.manualEnterPlaceholderText
                    )
                )

                is DefaultScannerUiEffect.LimitPanel -> showLimitPanel = true
            }
        }

        // Handle the manual entry result once, then clear it from the result manager
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The as? cast yields null when no result is stored under this key or when the stored
        // value is of another type.
        val manualEnterBottomSheetResult = resultManager.getResult(
            ManualEnterBottomSheetResult::class.java.canonicalName!!
        ) as? ManualEnterBottomSheetResult
        // Keyed on the result, so the block restarts only when a different result appears. After
        // clearResult, a recomposition reads null, restarts the block and does nothing, which is
        // why null is a branch.
        LaunchedEffect(manualEnterBottomSheetResult) {
            manualEnterBottomSheetResult.let {
                when (it) {
                    is ManualEnterBottomSheetResult.ManualEntered -> {
                        postUiEvent(
                            DefaultScannerUiEvent.ManuallyEnteredBarcode(
                                UiManuallyEnteredBarcode(
                                    it.value
                                )
                            )
                        )
                    }

                    is ManualEnterBottomSheetResult.Dismissed,
                    null -> Unit
                }
            }
            // Runs on every branch, including Dismissed and null, so a handled barcode is not
            // posted again on a later composition.
            resultManager.clearResult(ManualEnterBottomSheetResult::class.java.canonicalName!!)
        }

        UnaTheme(true) {

            // TopStart aligns the scanner content, and the panel below overrides this for itself
            // with BottomCenter.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Every callback becomes a view model event, except onError, which goes straight
                // to viewModel.postError.
                ScreenContent(
                    state = state,
                    isMultiScan = screenData.isMultiScan,
                    enableManualEnter = screenData.enableManualEnter,
                    manualEnterButtonText = screenData.manualEnterButtonText,
                    title = screenData.title,
                    topAreaTitle = screenData.topAreaTitle,
                    topAreaDescription = screenData.topAreaDescription,
                    isSquareCameraCapture = screenData.isSquareCameraCapture,
                    isCloseNavigationIcon = screenData.isCloseNavigationIcon,
                    onNavigationButtonClick = {
                        postUiEvent(DefaultScannerUiEvent.BackClick)
                    },
                    onSettingsClick = {
                        postUiEvent(DefaultScannerUiEvent.SettingsClick)
                    },
                    onManualEnterClick = {
                        postUiEvent(DefaultScannerUiEvent.ManualEnterClick)
                    },
                    onCompleteClick = {
                        postUiEvent(DefaultScannerUiEvent.CompleteClick)
                    },
                    onDetectedBarcodes = { barcode ->
                        postUiEvent(
                            DefaultScannerUiEvent.DetectedBarcodes(barcode)
                        )
                    },
                    onError = { viewModel.postError(it) }
                )
                // slideInVertically { it } offsets the panel by its full height, so it enters from
                // just below the bottom edge and exits the same way.
                AnimatedVisibility(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = showLimitPanel,
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it }
                ) {
                    // The limit comes from screenData, and completing here posts the same
                    // CompleteClick as the screen's complete button.
                    ScannedLimitMessagePanel(
                        limitNumber = screenData.detectedBarcodesLimit,
                        onComplete = {
                            postUiEvent(DefaultScannerUiEvent.CompleteClick)
                        }
                    )
                }
            }
        }
    }

    /**
     * Explicitly selects ResultScreen's implementation of pop. The Result effect above calls it
     * with the canonical-name key.
     */
    override fun pop(navigator: StackNavigator, key: String, result: DefaultScannerScreenResult): Boolean =
        super<ResultScreen>.pop(navigator, key, result)
}
