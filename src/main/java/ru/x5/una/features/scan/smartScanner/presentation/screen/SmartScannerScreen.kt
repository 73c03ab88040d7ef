/*
 * Hosts a barcode-scanning screen in a stack navigator. It chooses a hardware-scanner layout or a
 * camera layout by device type, and turns every click, detected barcode and error into a view
 * model event or error. The view model replies with effects, which the screen turns into
 * navigation: going back, showing the manual entry bottom sheet, opening the app's system settings
 * page, or launching one of three check activities and then popping itself. The bottom sheet
 * reports back through the navigator's result store, keyed by the result class's canonical name.
 * The screen forwards that result as an event and then clears it.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.scan.camera.CameraScannerContent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareScannerContent
import ru.x5.una.features.scan.smartScanner.presentation.R
import ru.x5.una.ui.components.button.UnaButtonDefaults
import ru.x5.una.ui.components.button.UnaPrimaryButton
import ru.x5.una.ui.utils.color.LocalContainerColor
import ru.x5.una.utils.device.MobileDevice

/**
 * The screen holds no fields, so its Parcelable implementation has no state to save and restore.
 */
class SmartScannerScreen() : ScreenMVI<SmartScannerUiState, SmartScannerUiEvent, SmartScannerUiEffect>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<SmartScannerUiState, SmartScannerUiEvent, SmartScannerUiEffect> {
        // If no owner is provided, checkNotNull throws IllegalStateException with this message.
        // Otherwise the view model is scoped to that owner, so recompositions get the same
        // instance back.
        return checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            .run { viewModel<SmartScannerViewModel>(this) }
    }

    @Composable
    override fun Content(uiState: State<SmartScannerUiState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // The activity is needed here because every effect that leaves this screen starts a new
        // activity from it.
        val activity = context.getActivity()

        // Keyed on the screen instance, so the same lambda survives recompositions. The system
        // back gesture and the toolbar arrow post the same BackClick event.
        val onBackClick: () -> Unit = remember(this) { { postUiEvent(SmartScannerUiEvent.BackClick) } }
        BackHandler(onBackPressed = onBackClick)

        InitEffect { postUiEvent(SmartScannerUiEvent.Init) }

        // Each sealed effect maps to exactly one navigation action. Back goes through the view
        // model as an effect rather than popping directly.
        UiEffect { uiEffect ->
            when (uiEffect) {
                is SmartScannerUiEffect.Back -> navigator.pop()
                is SmartScannerUiEffect.ManualEnter -> navigator.showBottomSheetM3(
                    ManualEnterBottomSheet(),
                )
                is SmartScannerUiEffect.SystemSettings -> activity.startActivity(
                    Intent().apply {
                        // ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own details page.
                        // Only the camera layout wires up the settings click that leads here.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The URI has the form package:<packageName> with no fragment. That is the
                        // shape this settings action expects.
                        data = Uri.fromParts("package", activity.packageName, null)
                    },
                )
                is SmartScannerUiEffect.CheckProduct -> {
                    // The scanned value goes to the next activity, and the pop removes the scanner
                    // from the stack. The next two branches follow the same start-then-pop order.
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

        // canonicalName is null only for local or anonymous classes. This is a named class, so the
        // non-null assertion holds.
        val resultKey = ManualEnterBottomSheetResult::class.java.canonicalName!!
        // The safe cast yields null both when no result is stored and when the stored value has
        // another type.
        val bottomSheetResult = navigator.getResult(resultKey) as? ManualEnterBottomSheetResult

        // Handles the manual enter bottom sheet result once, then clears it
        LaunchedEffect(bottomSheetResult) {

            // On a composition with no result, nothing is posted, but the clear below still runs.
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
            // Without the clear, the stored result would stay in the navigator after it has been
            // handled.
            navigator.clearResult(resultKey)
        }

        UnaTheme(true) {
            // Every callback is remembered per screen instance, so ScreenContent keeps receiving
            // stable lambdas across state changes.
            ScreenContent(
                state = uiState,
                onNavigationButtonClick = remember(this) { { postUiEvent(SmartScannerUiEvent.BackClick) } },
                onSettingsClick = remember(this) { { postUiEvent(SmartScannerUiEvent.SettingsClick) } },
                onManualEnterClick = remember(this) { { postUiEvent(SmartScannerUiEvent.ManualEnterClick) } },
                onDetectedBarcodes = remember(this) { { value -> postUiEvent(SmartScannerUiEvent.DetectedBarcodes(value)) } },
                onError = remember(this) { { throwable -> postError(throwable) } },
            )
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int, which createFromParcel reads back and ignores. Reader and writer must
        // stay symmetric if fields are ever added.
        parcel.writeInt(1)
    }

    /**
     * The companion is named CREATOR so that Android finds it as the required static
     * Parcelable.Creator field.
     */
    companion object CREATOR : Parcelable.Creator<SmartScannerScreen> {
        override fun createFromParcel(parcel: Parcel): SmartScannerScreen {
            // The int is read only to consume what writeToParcel wrote. Every restored screen
            // starts from a new instance.
            parcel.readInt()
            return SmartScannerScreen()
        }

        override fun newArray(size: Int): Array<SmartScannerScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Exposes the screen through the NavigationNode type, so callers do not depend on the concrete
 * class.
 */
public fun screenSmartScanner(): NavigationNode = SmartScannerScreen()

@Composable
private fun ScreenContent(
    state: State<SmartScannerUiState>,
    onNavigationButtonClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onManualEnterClick: () -> Unit,
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit
) {
    // Portable terminals scan with the built-in hardware scanner, other devices with the camera
    val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
    // The device check is remembered once when the content enters composition. The layout
    // therefore does not switch on recomposition.
    if (isPortableTerminal) {
        // Both layouts get scannerEnabled from the current state. Reading state.value here
        // recomposes ScreenContent whenever that flag changes.
        HardwareScannerContent(
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            scannerEnabled = state.value.scannerEnabled,
            onDetectedBarcode = remember(onDetectedBarcodes) { { onDetectedBarcodes(listOf(it)) } },
            onError = onError,
            bottomBarContent = { BottomBar(onManualEnterClick = onManualEnterClick) },
            topAreaContent = { TopAreaContent() },
            bottomAreaContent = { },
            navigationIcon = {
                IconButton(onClick = onNavigationButtonClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    } else {
        // Unlike the hardware layout, the camera layout also receives onSettingsClick. It passes
        // lists of detected barcodes through unchanged.
        CameraScannerContent(
            onNavigationButtonClick = onNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            onSettingsClick = onSettingsClick,
            scannerEnabled = state.value.scannerEnabled,
            onDetectedBarcodes = remember(onDetectedBarcodes) { { onDetectedBarcodes(it) } },
            onError = onError,
            bottomBarContent = { BottomBar(onManualEnterClick = onManualEnterClick) },
            topAreaContent = { TopAreaContent() },
            bottomAreaContent = { },
            navigationIcon = {
                IconButton(
                    onClick = onNavigationButtonClick,
                    colors = IconButtonDefaults.iconButtonColors().copy(
                        containerColor = LocalContainerColor.current
                    )
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    }

}

/**
 * The BoxScope receiver is what makes align(Alignment.Center) available. The hint can therefore
 * only be placed inside a Box provided by the scanner layouts.
 */
@Composable
private fun BoxScope.TopAreaContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
    ) {
        // Full width plus centred alignment keeps the hint centred between the side offsets, even
        // when it wraps.
        Text(
            text = stringResource(R.string.features_scan_smart_scanner__scan_barcode_mark_or_price_tag),
            textAlign = TextAlign.Center,
            style = UnaTheme.typography.bodyLarge,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = UnaTheme.colors.attention,
        )
    }
}

/**
 * Both scanner layouts use this as their bottom bar. A click only posts ManualEnterClick; the
 * sheet is opened later through the ManualEnter effect.
 */
@Composable
private fun BottomBar(
    onManualEnterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colours come from the surrounding composition locals, so the button blends with
        // whatever container hosts it.
        UnaPrimaryButton(
            text = AnnotatedString(stringResource(R.string.features_scan_smart_scanner__manual_enter)),
            onClick = onManualEnterClick,
            modifier = Modifier,
            icon = UnaTheme.icons.x24.numPad,
            colors = UnaButtonDefaults.unaPrimaryButtonColors().copy(
                contentColor = LocalContentColor.current,
                containerColor = LocalContainerColor.current
            )
        )
    }
}
