/*
 * Shows the roll cages of one pallet as a list and lets the user scan roll cages, delete them and
 * continue to the bound list. The constructor arguments reach the ViewModel through the Init
 * event. Hardware scans, camera scans and button clicks are all turned into UI events through
 * postEvent, while the list, the loader and the Continue button follow uiState and isLoading.
 * Navigation is kept apart in HandleRouteEvents, which answers the Back, Scan and Continue route
 * events by popping, launching the scanner activity or replacing this screen. The screen is
 * Parcelable and writes its three arguments in a fixed order that CREATOR reads back.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.BoundRollCagesScreen
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.components.RollCageCard
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.components.EmptyRollCageCard
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

private const val ROLL_CAGE_KEY_PREFIX = "roll_cage_"

/**
 * The three constructor values are used twice: they are sent in the Init event and they are
 * written to the parcel.
 */
class UnboundRollCagesScreen(
    private val palletId: String,
    private val palletNumber: String,
    private val isPrefetched: Boolean
) : VMScreen<
        UnboundRollCagesUIEvent,
        UnboundRollCagesUIState,
        UnboundRollCagesRouteEvent>() {

    /**
     * viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
     * reuse the same UnboundRollCagesViewModel instead of building a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<UnboundRollCagesUIEvent, UnboundRollCagesUIState, UnboundRollCagesRouteEvent, *> =
        viewModel<UnboundRollCagesViewModel>()

    @Composable
    override fun ScreenContent() {
        // Sends the constructor arguments as the Init event, so the ViewModel learns which pallet
        // this screen is for and whether it was prefetched.
        InitEffect {
            postEvent(
                UnboundRollCagesUIEvent.Init(
                    palletId = palletId,
                    palletNumber = palletNumber,
                    isPrefetched = isPrefetched,
                )
            )
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null, so the effect below sees null and
                // does not show the same message again.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Keyed on uiMessage: each new non-null value restarts the effect and shows that
                // message, and a change to null restarts it too but shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { message ->
                        messageHostState.show(message)
                    }
                }

                // Hardware scans post the same ScanResult event as the camera scanner in
                // HandleRouteEvents, so both paths lead to one handler; the scanner is given
                // enabled = false while isLoading is true.
                HardwareBarcodeScanner(
                    onDetectedBarcode = {
                        postEvent(
                            UnboundRollCagesUIEvent.ScanResult(it),
                        )
                    },
                    onError = { uiMessage ->
                        postError(uiMessage)
                    },
                    enabled = !isLoading,
                )

                // The loader wraps the whole scaffold and uses the same isLoading flag that turns
                // off the hardware scanner.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = messageHostState,
                        ),
                        topBar = {
                            TopBar()
                        },
                        bottomBar = {
                            BottomBar()
                        },
                    ) { paddings ->
                        LazyColumn(
                            modifier = Modifier.padding(paddings),
                            contentPadding = PaddingValues(
                                top = AppTheme.dimens.offset.dp8,
                                bottom = AppTheme.dimens.offset.fabSpace,
                            ),
                        ) {
                            // Each key is "roll_cage_" plus the id, so id "7" gives "roll_cage_7".
                            // LazyColumn needs unique keys, so two cages with the same id in
                            // uiState.rollCages would fail during composition. A cage whose number
                            // is null is drawn as an empty placeholder card with no delete action.
                            items(
                                items = uiState.rollCages,
                                key = { "roll_cage_${it.id}" },
                            ) { rollCage ->
                                if (rollCage.number == null) {
                                    EmptyRollCageCard(
                                        modifier = Modifier
                                            .borderBottom(AppTheme.colors.divider)
                                            .fillMaxWidth(),
                                    )
                                } else {
                                    // In this branch number is non-null, so it is passed as
                                    // rollCageNumber together with the screen's palletNumber.
                                    RollCageCard(
                                        rollCage = rollCage,
                                        modifier = Modifier
                                            .borderBottom(AppTheme.colors.divider)
                                            .fillMaxWidth(),
                                        onDeleteClick = {
                                            postEvent(
                                                UnboundRollCagesUIEvent.RollCageDeleteClick(
                                                    palletNumber = palletNumber,
                                                    rollCageNumber = rollCage.number,
                                                )
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails at once if no stack navigator or router is provided higher up in
        // the composition.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // The activity is used only to read the scanner screen's strings through getString.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // The launcher is registered during composition, before any Scan event can call launch. A
        // null result, an empty list or a null first element sends nothing. Otherwise only the
        // first barcode is forwarded, as the same ScanResult event that the hardware scanner
        // posts.
        val scanActivityResultLauncher = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { result: List<UiBarcode?>? ->
                result?.firstOrNull()?.let { scannerCode ->
                    postEvent(
                        UnboundRollCagesUIEvent.ScanResult(scannerCode),
                    )
                }
            },
        )

        RouteEventsEffect { event ->
            when (event) {
                is UnboundRollCagesRouteEvent.Back -> {
                    stackNavigator.pop()
                }

                is UnboundRollCagesRouteEvent.Scan -> {
                    // The accepted barcode formats come from the PRODUCT_OR_PRICE_TAG use case,
                    // the titles come from string resources, and manual entry of a roll cage
                    // number is turned on.
                    val scanUseCase = ScanUseCase.PRODUCT_OR_PRICE_TAG
                    val params: DefaultScannerActivityParameters =
                        DefaultScannerActivityParameters(
                            barcodeFormats = scanUseCase.barcodeFormats,
                            topBarTitle = activity.getString(R.string.scan_rc_qr),
                            isAvailableManualEnter = true,
                            manualEnterButtonText = activity.getString(R.string.enter_rc_number),
                        )
                    scanActivityResultLauncher.launch(params)
                }

                is UnboundRollCagesRouteEvent.Continue -> {
                    // replace swaps this screen out instead of pushing a new one, so going back
                    // from BoundRollCagesScreen does not land here. The bound screen is always
                    // created with isPrefetched = false, whatever value this screen received.
                    stackNavigator.replace(
                        BoundRollCagesScreen(
                            palletId = palletId,
                            palletNumber = palletNumber,
                            isPrefetched = false,
                        ),
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The back arrow only posts BackClick; the pop itself happens in HandleRouteEvents when a
        // Back route event arrives.
        AppTopBar(
            title = stringResource(id = R.string.prepare_roll_cages),
            navigationIcon = {
                IconButton(onClick = {
                    postEvent(UnboundRollCagesUIEvent.BackClick)
                }
                ) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_24_arrow_left
                        ),
                        contentDescription = null,
                    )
                }
            },
        )
    }

    @Composable
    private fun BottomBar() {
        AppFooterBar {
            // The same side offset serves as the row's outer padding and as the gap between the
            // two buttons.
            val paddings = AppTheme.dimens.offset.side
            Row(
                modifier = Modifier
                    .padding(paddings),
                horizontalArrangement = Arrangement.spacedBy(
                    paddings,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This button has only an icon and posts ScanClick; the camera scanner opens only
                // once a Scan route event reaches HandleRouteEvents.
                AppTextButton(
                    onClick = {
                        postEvent(
                            UnboundRollCagesUIEvent.ScanClick,
                        )
                    },
                    icon = {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_24_scan,
                            ),
                            contentDescription = null,
                        )
                    },
                )
                // weight(1f) stretches this button over the width left after the scan button. It
                // is enabled only while uiState.isContinueButtonEnabled is true.
                AppPrimaryButton(
                    onClick = {
                        postEvent(
                            UnboundRollCagesUIEvent.ContinueClick,
                        )
                    },
                    text = stringResource(R.string.continue_action),
                    enabled = uiState.isContinueButtonEnabled,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnboundRollCagesScreen> {
            // Reads the values in the order writeToParcel writes them: palletId, then
            // palletNumber, then the flag as an int. The !! calls throw if a string reads back as
            // null, and any non-zero int counts as true.
            override fun createFromParcel(parcel: Parcel): UnboundRollCagesScreen {
                return UnboundRollCagesScreen(
                    palletId = parcel.readString()!!,
                    palletNumber = parcel.readString()!!,
                    isPrefetched = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<UnboundRollCagesScreen?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(palletId)
            writeString(palletNumber)
            // Stores the flag as 1 or 0, which matches the readInt() != 0 check in CREATOR.
            writeInt(if (isPrefetched) 1 else 0)
        }
    }
}
