/*
 * Shows a scanning screen for a markdown product and turns each scanned or manually typed barcode
 * into a NewBarcode event for MarkdownPreDetailScanViewModel. On first composition it hands the
 * screen data to the view model with Init, then draws either the built-in hardware scanner or the
 * camera scanner, depending on the device. The view model answers through route events, which
 * HandleRouteEvents turns into navigation: back, GK auth, system settings, the manual-entry bottom
 * sheet or the detail screen. The loading flag and the current uiMessage are shared by both
 * composables and decide whether the scanner accepts input.
 */
package ru.x5.mrm.markdown.ui.scan.preDetail

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.MarkdownDetailScreen
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.MarkdownPreDetailScanData
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.preDetail.model.MarkdownPreDetailScanUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable screen holding the pre-detail data, so its constructor data must itself be parcelable
 * to survive being saved with the navigation stack.
 */
@Parcelize
class MarkdownPreDetailScanScreen(
    private val data: MarkdownPreDetailScanData,
) : VMScreen<MarkdownPreDetailScanUIEvent, MarkdownPreDetailScanUIState, MarkdownPreDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanData> {

    /**
     * Obtained through viewModel(), so the instance is scoped to the current ViewModelStoreOwner
     * rather than created on each recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownPreDetailScanUIEvent, MarkdownPreDetailScanUIState, MarkdownPreDetailScanRouteEvent, *> =
        viewModel<MarkdownPreDetailScanViewModel>()

	/**
	 * Runs with the stack navigator as receiver, which is where pop, replace and showBottomSheetM3
	 * below come from.
	 */
	@Composable
	override fun HandleRouteEvents() = with(LocalStackNavigator.currentOrThrow) {
		val context = LocalContext.current
		val activity = context.activity
		val router = LocalRouter.currentOrThrow

        // System back does not pop directly; it goes to the view model as BackClick, and the view
        // model decides whether to emit the Back route event.
        BackHandler {
            postEvent(MarkdownPreDetailScanUIEvent.BackClick)
        }

		// The launcher is registered during composition, as the activity-result API requires; only
		// a true result is forwarded, so a cancelled or failed auth posts nothing.
		val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
			if (it) {
				postEvent(MarkdownPreDetailScanUIEvent.GkAuthSuccess)
			}
		}

		// Only a ManualEntered result is used; wrapping the value in UiManuallyEnteredBarcode
		// sends typed codes down the same NewBarcode path as scanned ones.
		ResultEffect<ManualEnterBottomSheetResult> { result ->
			if (result is ManualEnterBottomSheetResult.ManualEntered) {
				postEvent(MarkdownPreDetailScanUIEvent.NewBarcode(UiManuallyEnteredBarcode(result.value)))
			}
		}

		// Maps each route event to one navigation action; the detail screen uses replace instead
		// of a push, so it takes this screen's place on the stack.
		RouteEventsEffect { event ->
			when (event) {
				is MarkdownPreDetailScanRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
				is MarkdownPreDetailScanRouteEvent.Back -> pop()
				is MarkdownPreDetailScanRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
				is MarkdownPreDetailScanRouteEvent.MarkdownDetail -> replace(MarkdownDetailScreen(event.markdownTypedProduct))
				is MarkdownPreDetailScanRouteEvent.OpenEnterManuallyBottomSheet -> showBottomSheetM3(
                    ManualEnterBottomSheet(title = activity.getString(R.string.enter_plu))
                )
			}
		}
	}

	@Composable
	override fun ScreenContent() {
		// Gives the view model the data this screen was created with, before any barcode can be
		// handled.
		InitEffect {
			viewModel.postEvent(MarkdownPreDetailScanUIEvent.Init(data))
		}
		// The scanner screen is always drawn in dark mode, whatever the system setting.
		AppTheme(
			isDarkMode = true
		) {
			// A transparent navigation bar lets the scanner view draw behind it; systemBarsPadding
			// on inner content keeps controls clear of the bars.
			SystemUi(
				navigationBarColor = AppTheme.colors.transparent,
			) {
                // Clearing uiMessage on dismiss turns scanning back on, because the scanner
                // is enabled only while uiMessage is null.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                // Keyed on uiMessage, so each new message is shown once; when the message becomes
                // null the block does nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

				// Portable terminals scan with the built-in hardware scanner, other devices use the camera
				val isPortableTerminal = remember {
					// Computed once and remembered, so the device check is not repeated on every
					// recomposition.
					MobileDevice.defineDevice().isPortableTerminal()
				}

				Box(
					modifier = Modifier
						.fillMaxSize()
						.background(AppTheme.colors.background5)
				) {
					// The loader overlays the scanner while isLoading is true; the same flag also
					// disables scanning below.
					LoaderV2(
						isShowLoading = isLoading
					) {
						// In both branches the scanner is disabled while loading or while a message
						// is shown, so no new barcodes are accepted during those states.
						if (isPortableTerminal) {
							// Hardware scanner path: the whole view gets system-bar padding, and
							// each single barcode is forwarded as a UiBarcode.
							HardwareScannerView(
								modifier = Modifier
									.fillMaxSize()
									.systemBarsPadding(),
								footerBar = {
									FooterBar(
										uiMessageHostState = uiMessageHostState,
										onEnterManually = {
											postEvent(MarkdownPreDetailScanUIEvent.EnterManually)
										},
									)
								},
								bottomArea = {},
								topArea = {
									TopAreaContent(
										isPortableTerminal = true,
										product = data.product,
									)
								},
								onNewBarcode = {
									postEvent(MarkdownPreDetailScanUIEvent.NewBarcode(it as UiBarcode))
								},
								onError = {
									postError(it)
								},
								onNavigationButtonClick = {
									postEvent(MarkdownPreDetailScanUIEvent.BackClick)
								},
								enabled = !isLoading && uiMessage == null
							)
						} else {
							// Camera path: the preview fills the entire screen without system-bar
							// padding, and only the first of the barcodes detected together is
							// forwarded. Only this variant has a settings callback, sent as
							// SettingsClick.
							CameraScannerView(
								modifier = Modifier.fillMaxSize(),
								footerBar = {
									FooterBar(
										uiMessageHostState = uiMessageHostState,
										onEnterManually = {
											postEvent(MarkdownPreDetailScanUIEvent.EnterManually)
										},
									)
								},
								bottomArea = {},
								topArea = {
									TopAreaContent(
										isPortableTerminal = false,
										product = data.product,
									)
								},
								onNewBarcodes = { detectedBarcodes ->
									postEvent(MarkdownPreDetailScanUIEvent.NewBarcode(detectedBarcodes.first()))
								},
								onError = {
									postError(it)
								},
								onNavigationButtonClick = {
									postEvent(MarkdownPreDetailScanUIEvent.BackClick)
								},
								onSystemSettingsClick = {
									postEvent(MarkdownPreDetailScanUIEvent.SettingsClick)
								},
								scannerEnabled = !isLoading && uiMessage == null
							)
						}
					}
				}
			}
		}
	}

    /**
     * Pins a column to the bottom of the scanner box, with the message host stacked above the
     * manual-entry button so messages appear just over the footer.
     */
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onEnterManually: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The message host gets its own AppTheme call without isDarkMode = true, unlike the
            // rest of the screen.
            AppTheme {
                UiMessageHost(
                    uiMessageHostState = uiMessageHostState,
                )
            }
            // Transparent background and zero elevation keep the footer from covering the scanner
            // view with a solid bar.
            AppFooterBar(
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.dp8),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The button only calls back; the bottom sheet opens when the view model
                        // answers EnterManually with OpenEnterManuallyBottomSheet.
                        AppTextButton(
                            onClick = { onEnterManually() },
                            modifier = Modifier,
                            text = stringResource(R.string.manual_enter),
                            contentColor = AppTheme.colors.textPrimary
                        )
                    }
                }
            )
        }
    }

	/**
	 * Builds the centered hint text and, when a product is known, a name-and-PLU line under it.
	 */
	@Composable
	private fun BoxScope.TopAreaContent(
		isPortableTerminal: Boolean,
		product: MarkdownPreDetailScanData.Product?,
	) {
		// With no product the hint asks for any product, CIS or alcohol stamp; with a product the
		// hint narrows to the codes valid for its type.
		val subtitle = when (product) {
			null -> stringResource(R.string.scan_product_or_cis_or_alcohol_stamp)
			else -> {
				// unknownTypeProduct is checked first, so it wins when both fields are set; when
				// both are null the subtitle is an empty string.
				when {
					product.unknownTypeProduct != null -> stringResource(R.string.scan_product)
					// Piece and weight products ask for a barcode only, marked products for a
					// barcode or mark, and alcohol products for a barcode or alcohol stamp.
					product.markdownTypedProduct != null -> when (product.markdownTypedProduct) {
						is MarkdownTypedProduct.PieceProduct,
						is MarkdownTypedProduct.WeightProduct,
						-> stringResource(R.string.scan_product_barcode)

						is MarkdownTypedProduct.PieceMarkedProduct,
						is MarkdownTypedProduct.WeightMarkedProduct,
						-> stringResource(R.string.scan_product_barcode_or_mark)

						is MarkdownTypedProduct.AlcoholProduct,
						is MarkdownTypedProduct.AlcoholSetProduct,
						-> stringResource(R.string.scan_product_barcode_or_alcohol_stamp)
					}

					else -> ""
				}
			}
		}

		// Two-line label, name then PLU; for example name Milk with plu 123 gives "Milk", a line
		// break, then "PLU 123". It is null when no product is known.
		val plu = when (product) {
			null -> null
			else -> {
				when {
					product.unknownTypeProduct != null -> "${product.unknownTypeProduct.name}\nPLU ${product.unknownTypeProduct.plu}"
					product.markdownTypedProduct != null -> "${product.markdownTypedProduct.product.name}\nPLU ${product.markdownTypedProduct.product.plu}"

					else -> null
				}
			}
		}

		Column(
			modifier = Modifier
				.align(Alignment.Center)
				.fillMaxWidth()
				.padding(horizontal = AppTheme.dimens.offset.side),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight(),
				text = subtitle,
				color = when {
					// On portable terminals the hint uses the attention color; camera devices use
					// the normal text color.
					isPortableTerminal -> AppTheme.colors.attention
					else -> AppTheme.colors.textPrimary
				},
				textAlign = TextAlign.Center,
                style = AppTheme.typography.body1
			)

			// The spacer and PLU line appear only together, so a screen with no known product
			// shows just the hint.
			if (plu != null) {
				Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))

				Text(
					text = plu,
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight(),
					color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
					style = AppTheme.typography.body1Medium,
				)
			}
		}
	}
}
