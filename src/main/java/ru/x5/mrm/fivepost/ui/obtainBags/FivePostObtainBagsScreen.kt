/*
 * Defines the navigation screen for receiving bags and the composable that draws it. The screen
 * class binds a view model, turns its route events into navigator pops and pushes, and feeds the
 * first barcode returned by the default scanner back in as a scan event. The composable reads UI
 * state from the view model and posts user actions as UI events: back, scan button, hardware
 * scans, bag taps, and shelf choice or dismissal. It also asks for fresh data whenever the
 * lifecycle reaches ON_START. A shelf-choice bottom sheet wraps a scaffold whose loader, message
 * host, top bar and scan button surround a numbered bag list.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.obtainBags.component.BagToObtainItem
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.obtainBags.component.StoreSummaryOverview
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Has no constructor parameters or fields, so parcelling only has to restore an empty instance.
 */
class FivePostObtainBagsScreen() : BaseFivePostScreen<FivePostObtainBagsUIEvent, FivePostObtainBagsUIState, FivePostObtainBagsRouteEvent>(Screen.ObtainBags) {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Writes one int, which createFromParcel reads and discards; the number of writes and
		// reads must stay matched.
		dest.writeInt(1)
	}

	@Composable
	override fun getViewModel(): FivePostObtainBagsViewModel {
		return viewModel<FivePostObtainBagsViewModel>()
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int = 0

	@Composable
	override fun HandleRouteEvents() {
		val navigator = LocalStackNavigator.currentOrThrow

		val defaultScannerScanTitle = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
		val defaultScannerScanDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)

		val resultManager = LocalStackNavigator.currentOrThrow
		// Results are stored under the class's canonical name; the `!!` would throw only for a
		// class without one, such as a local or anonymous class.
		val resultKeyDefaultScannerResult = DefaultScannerScreenResult::class.java.canonicalName!!
		// The safe cast gives null when nothing is stored under the key or the stored value has
		// another type; the effect below then only clears the key.
		val resultDefaultScannerResult = resultManager.getResult(resultKeyDefaultScannerResult) as? DefaultScannerScreenResult

		// Keyed on the result, so it runs again each time a new result object arrives. Only the
		// first barcode is forwarded and any further ones are dropped.
		LaunchedEffect(resultDefaultScannerResult) {
			resultDefaultScannerResult?.let { result ->
				result.barcodes.firstOrNull()?.let { selectedItem ->
					viewModel.postEvent(ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent.BarcodeScanned(selectedItem))
				}
			}
			// Clearing happens even when no barcode was found, so a stale result is not read and
			// posted again.
			resultManager.clearResult(key = resultKeyDefaultScannerResult)
		}

		// Maps each route event from the view model to one navigator action.
		RouteEventsEffect { event ->
			when (event) {
				is FivePostObtainBagsRouteEvent.Back -> {
					navigator.pop()
				}

				is FivePostObtainBagsRouteEvent.Scan -> {
					// Manual entry is off and every allowed barcode format is accepted; the
					// scanner's answer returns through the result manager read above.
					navigator.pushSingleTop(
						ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner(
							DefaultScannerScreenData(
							    enableManualEnter = false,
							    availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
							    title = defaultScannerScanTitle,
							    topAreaDescription = defaultScannerScanDescription,
							)
						)
					)
				}

				is FivePostObtainBagsRouteEvent.OpenBagDetails -> {
					// The details screen gets the whole barcode object, while the status screen
					// below gets only its `value`.
					navigator.pushSingleTop(
						ru.x5.mrm.fivepost.Screen.ObtainBags.BagDetails(event.barcode),
					)
				}

				is FivePostObtainBagsRouteEvent.CheckStatus -> {
					navigator.pushSingleTop(
						Screen.Status(event.barcode.value),
					)
				}
			}
		}
	}

	@Composable
	override fun ScreenContent() {
		// Hands drawing to the top-level composable, which depends only on the view model
		// interface and can therefore also be used with the preview view model.
		FivePostObtainBagsScreen(viewModel = viewModel)
	}

	/**
	 * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
	 * mechanism looks up.
	 */
	companion object CREATOR : Parcelable.Creator<FivePostObtainBagsScreen> {
		override fun createFromParcel(parcel: Parcel): FivePostObtainBagsScreen {
			parcel.readInt()
			return FivePostObtainBagsScreen()
		}

		override fun newArray(size: Int): Array<FivePostObtainBagsScreen?> {
			return arrayOfNulls(size)
		}
	}
}

@Composable
fun FivePostObtainBagsScreen(viewModel: BaseScreenViewModelInterface<FivePostObtainBagsUIEvent, FivePostObtainBagsUIState>) {
    val uiState by viewModel.uiState

    LifecycleEffect(block = {
        onEvent {
            // Other lifecycle events are ignored; reaching ON_START again, for example after
            // returning from the scanner or details screen, triggers another reload.
            if (it == Lifecycle.Event.ON_START) viewModel.postEvent(FivePostObtainBagsUIEvent.UpdateData)
        }
    })

    // Reads only `mode` out of the state, so readers of it recompose only when the mode itself
    // changes.
    val mode by remember { derivedStateOf { uiState.mode } }
    // Starts at zero, so the list has no bottom padding until the scan button is first measured.
    var scanButtonSize by remember { mutableStateOf(IntSize.Zero) }

    // The sheet is shown only in ChooseSelf mode; in any other mode it gets an empty shelf list.
    ChooseShelfBottomSheet(
        isShown = mode is FivePostObtainBagsUIState.Mode.ChooseSelf,
        shelves = (mode as? FivePostObtainBagsUIState.Mode.ChooseSelf)?.shelves ?: emptyList(),
        onShelfSelected = remember(viewModel) { { shelf -> viewModel.postEvent(FivePostObtainBagsUIEvent.ShelfSelected(shelf)) } },
        confirmStateChange = remember(viewModel) {
            { sheetValue: ModalBottomSheetValue ->
                if (sheetValue == ModalBottomSheetValue.Hidden) viewModel.postEvent(FivePostObtainBagsUIEvent.ShelfSelectionDismissed)
                // Every sheet state change is accepted; the lambda only reports a dismissal when
                // the target state is Hidden.
                true
            }
        }
    ) {
        // Resolves to the private overload below, which adds the loader and the message host.
        AppScaffold(
            viewModel.uiLoadingState.value,
            viewModel.uiMessageState,
            topBar = {
                AppTopBar(onBackClicked = remember(viewModel) { { viewModel.postEvent(FivePostObtainBagsUIEvent.BackButtonPressed) } })
            },
            floatingActionButton = {
                ScanButton(
                    modifier = Modifier.onSizeChanged {
                        // Stores the measured size so the list below can pad its bottom by the
                        // button's height.
                        scanButtonSize = it
                    },
                    onClick = remember(viewModel) { { viewModel.postEvent(FivePostObtainBagsUIEvent.ScanButtonPressed) } }
                )
            },
        ) { padding ->
            if (mode is FivePostObtainBagsUIState.Mode.Obtain) {
                // The hardware scanner exists only in Obtain mode and is disabled while loading,
                // so scans are not posted during a load.
                HardwareBarcodeScanner(
                    onDetectedBarcode = remember(viewModel) { { barcode -> viewModel.postEvent(FivePostObtainBagsUIEvent.BarcodeScanned(barcode)) } },
                    onError = remember(viewModel) { { throwable -> viewModel.postError(throwable) } },
                    enabled = !viewModel.uiLoadingState.value
                )
            }

            Column(modifier = Modifier.padding(padding)) {
                // Each field is read through derivedStateOf, so this column reacts only to changes
                // in the fields it displays.
                val storeSummary by remember {
                    derivedStateOf {
                        uiState.storeSummary
                    }
                }
                val bags by remember { derivedStateOf { uiState.bags } }
                val indicationColor by remember {
                    derivedStateOf {
                        uiState.indicationColor
                    }
                }

                StoreSummaryOverview(storeSummary)

                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))

                // The count comes from the size of the current bag list.
                Text(
                    text = stringResource(R.string.five_post_receive_bags_count, bags.size),
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))

                // Converts the measured button height from pixels to dp.
                val density = LocalDensity.current

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    // Bottom padding equal to the scan button height keeps the last items reachable
                    contentPadding = PaddingValues(bottom = with(density) { scanButtonSize.height.toDp() }),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                ) {
                    // Items are keyed by barcode, so barcodes must be unique: Compose rejects
                    // duplicate keys in a lazy list. The shown number is one-based, so the first
                    // bag is 1.
                    itemsIndexed(
                        bags,
                        key = { _, item -> item.barcode }
                    ) { index, item ->
                        BagToObtainItem(
                            bag = item,
                            number = index + 1,
                            indicationColor = indicationColor,
                            onClick = { viewModel.postEvent(FivePostObtainBagsUIEvent.BagItemPressed(item)) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Dismissing a message sets the state back to null, which lets the same message be shown again
    // later.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = remember(uiMessage) { { _: UiMessage -> uiMessage.value = null } })

    // Runs again each time the message value changes and shows it only when it is non-null.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }

    // The loader receives the loading flag and wraps the whole scaffold.
    LoaderV2(isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
            content = content
        )
    }
}

@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    AppTopBar(
        title = stringResource(R.string.five_post_obtain_bags_title),
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    tint = AppTheme.colors.iconPrimary,
                    contentDescription = null
                )
            }
        }
    )
}

@Preview
@Composable
private fun FivePostMenuScreenPreview() {
    AppTheme {
    }
}
