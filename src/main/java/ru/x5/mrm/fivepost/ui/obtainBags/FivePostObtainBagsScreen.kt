package ru.x5.mrm.fivepost.ui.obtainBags

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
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

class FivePostObtainBagsScreen() : BaseFivePostScreen<FivePostObtainBagsUIEvent, FivePostObtainBagsUIState, FivePostObtainBagsRouteEvent>(Screen.ObtainBags) {

	/**
	 * Writes one placeholder int. createFromParcel reads exactly one int back, so both sides must
	 * change together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	@Composable
	override fun getViewModel(): FivePostObtainBagsViewModel {
		return viewModel<FivePostObtainBagsViewModel>()
	}

	override fun describeContents(): Int = 0

	@Composable
	override fun HandleRouteEvents() {
		val navigator = LocalStackNavigator.currentOrThrow

		// Strings are resolved here during composition because stringResource is composable and
		// cannot run inside the route event callback.
		val defaultScannerScanTitle = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
		val defaultScannerScanDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)

		val resultManager = LocalStackNavigator.currentOrThrow
		val resultKeyDefaultScannerResult = DefaultScannerScreenResult::class.java.canonicalName!!
		val resultDefaultScannerResult = resultManager.getResult(resultKeyDefaultScannerResult) as? DefaultScannerScreenResult

		// Keyed on the result, so the effect reruns each time a new scanner result arrives.
		LaunchedEffect(resultDefaultScannerResult) {
			// Only the first scanned barcode is used. An empty list posts nothing.
			resultDefaultScannerResult?.let { result ->
				result.barcodes.firstOrNull()?.let { selectedItem ->
					viewModel.postEvent(ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIEvent.BarcodeScanned(selectedItem))
				}
			}
			// Runs even when no result was read, so a result that was already handled is not
			// posted again on a later recomposition.
			resultManager.clearResult(key = resultKeyDefaultScannerResult)
		}

		RouteEventsEffect { event ->
			when (event) {
				is FivePostObtainBagsRouteEvent.Back -> {
					navigator.pop()
				}

				is FivePostObtainBagsRouteEvent.Scan -> {
					navigator.pushSingleTop(
						ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner(
							DefaultScannerScreenData(
								hasManualInput = false,
								availableFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
								topAppBarTitleText = defaultScannerScanTitle,
								scanDescriptionText = defaultScannerScanDescription,
								hasFlashlightOption = true,
							)
						)
					)
				}

				is FivePostObtainBagsRouteEvent.OpenBagDetails -> {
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
		FivePostObtainBagsScreen(viewModel = viewModel)
	}

	companion object CREATOR : Parcelable.Creator<FivePostObtainBagsScreen> {
		override fun createFromParcel(parcel: Parcel): FivePostObtainBagsScreen {
			// Discards the int written by writeToParcel. The screen holds no state, so a fresh
			// instance is returned.
			parcel.readInt()
			return FivePostObtainBagsScreen()
		}

		override fun newArray(size: Int): Array<FivePostObtainBagsScreen?> {
			return arrayOfNulls(size)
		}
	}
}
