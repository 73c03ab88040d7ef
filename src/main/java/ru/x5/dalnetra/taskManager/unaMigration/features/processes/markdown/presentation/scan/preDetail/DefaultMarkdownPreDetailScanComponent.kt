/*
 * Looks up a scanned or entered barcode in GK and, if the product matches the one this screen was
 * opened for and may be marked down, routes to its markdown detail; otherwise it shows an error
 * dialog. Barcodes come from the hardware scanner child component or from NewBarcode intents, and
 * both end up in handleNewBarcode. The Init intent, sent on each lifecycle start, resets the
 * expected PLU, the typed product and the barcode guard from the screen parameter. The lookup runs
 * inside withLoading so the loading flag in State wraps it. For DataMatrix codes of marked or
 * alcohol products, a CIS or stamp check must pass before routing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_found_gk_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scanned_wrong_product

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholSetData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.createMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AlcoholStampCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.CisCheckUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownPreDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper.UiMarkdownTypedProductParamMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.utils.escapeControlCharacters

/**
 * Screen component for the pre-detail markdown scan: the initial State carries the product from
 * the parameter, and every user action arrives through handleIntent.
 */
@Deprecated("")
class DefaultMarkdownPreDetailScanComponent(
	param: MarkdownPreDetailScanData,
	componentContext: ComponentContext,
	onRoute: (MarkdownPreDetailScanComponent.Route) -> Unit
) : DefaultBaseScreenComponent<MarkdownPreDetailScanComponent.Intent, MarkdownPreDetailScanComponent.State, MarkdownPreDetailScanComponent.Effect, MarkdownPreDetailScanComponent.Route>(
		componentContext = componentContext,
		initialState = MarkdownPreDetailScanComponent.State(data = param.product),
		onRoute = onRoute
	),
	MarkdownPreDetailScanComponent {

	/**
	 * Tagged logger used for hardware scanner event tracing.
	 */
	private val logger = Logger.withTag("DefaultMarkdownPreDetailScanComponent")
	private val getProductFromGKUseCase by inject<GetProductFromGkUseCase>()
	private val alcoholStampCheckUseCase by inject<AlcoholStampCheckUseCase>()
	private val cisCheckUseCase by inject<CisCheckUseCase>()
	/**
	 * PLU the scanned product must equal; null means any PLU is accepted.
	 */
	private var productPlu: String? = null
	/**
	 * Typed product passed in; its PLU is a second match constraint, and its id and categoryId are
	 * reused when building the scanned product.
	 */
	private var typedProduct: MarkdownTypedProduct? = null
	/**
	 * Barcode currently being processed or last routed; a new barcode equal to it is ignored. It
	 * is internal so the error handlers can clear it, which lets the same code be scanned again.
	 */
	internal var scannedBarcode: UiBarcode? = null
	/**
	 * Child context key for the hardware scanner; it must stay unique among this component's
	 * children.
	 */
	internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

	init {
		launch {
			// Collection runs only while the lifecycle is started and restarts on each start, so
			// scanner events are not handled in the background.
			repeatOnLifecycle {
				scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
			}
		}
		// Runs on every start, not once, so returning to the screen re-applies the parameter and
		// clears the barcode guard.
		doOnStart {
			handleIntent(MarkdownPreDetailScanComponent.Intent.Init(param))
		}
	}

	override fun handleIntent(intent: MarkdownPreDetailScanComponent.Intent) {
		when (intent) {
			is MarkdownPreDetailScanComponent.Intent.BackClick -> handleBackClick()
			is MarkdownPreDetailScanComponent.Intent.Init -> handleInit(intent)
			is MarkdownPreDetailScanComponent.Intent.SettingsClick -> handleSettingsClick()
			is MarkdownPreDetailScanComponent.Intent.NewBarcode -> handleNewBarcode(intent)
			is MarkdownPreDetailScanComponent.Intent.Notified -> handleNotified()
			is MarkdownPreDetailScanComponent.Intent.EnterManually -> handleEnterManually()
			is MarkdownPreDetailScanComponent.Intent.ScannerError -> launch { showErrorMessage(title = getString(Res.string.markdown__error), message = intent.error.message ?: "") }
		}
	}

	/**
	 * Restores the matching constraints from the parameter and clears the guard so any barcode is
	 * accepted again.
	 */
	private fun handleInit(intent: MarkdownPreDetailScanComponent.Intent.Init) {
		scannedBarcode = null
		productPlu = intent.markdownPreDetailScanData.product?.unknownTypeProduct?.plu
		// A null typed product leaves both typedProduct and its PLU constraint unset.
		typedProduct = intent.markdownPreDetailScanData.product?.markdownTypedProduct?.let { UiMarkdownTypedProductParamMapper(it) }
	}

	private fun handleNewBarcode(intent: MarkdownPreDetailScanComponent.Intent.NewBarcode) {
		// Deduplicates repeated scans: for example, scanning code A twice while A is still held
		// does nothing, but scanning B replaces A and starts a new lookup.
		if (scannedBarcode == null || scannedBarcode != intent.barcode) {
			scannedBarcode = intent.barcode
			launch {
				// Local copy, so this lookup keeps using the barcode it was started for.
				val scannedBarcode = intent.barcode
				try {
					// Wrapping in Result lets the shared GK error handler below process both
					// success and any thrown failure the same way.
					Result.success(
						withLoading<Unit> {
							// A null result from the use case means the barcode is not known in
							// GK.
							val gkProduct = getProductFromGKUseCase(scannedBarcode!!.value)
							if (gkProduct != null) {
								// Both constraints must hold, and each is skipped when its PLU is
								// null. For example, with productPlu "123" and no typed product, a
								// GK product with PLU "123" passes, while "456" gets the
								// wrong-product dialog.
								if ((productPlu == null || gkProduct.plu == productPlu) && (typedProduct?.product?.plu == null || gkProduct.plu == typedProduct!!.product.plu)) {
									// Builds the typed product from GK data. The id is empty and
									// the category is -1 when no typed product was given, the
									// photo is empty, and the DataMatrix flag comes from the
									// barcode format. Weight and weight-marked products then take
									// their quantity from the weight encoded in the barcode.
									gkProduct.markdownType!!.createMarkdownTypedProduct(
										typedProduct?.product?.id.orEmpty(),
										gkProduct.name.orEmpty(),
										gkProduct.plu.orEmpty(),
										typedProduct?.product?.categoryId ?: -1,
										gkProduct.categoryName.orEmpty(),
										scannedBarcode!!.value,
										scannedBarcode?.format == UiBarcodeFormat.DATA_MATRIX,
										gkProduct.createMarkdownAllowed,
										ProductPhoto("", null, null, null),
										gkProduct.unit,
										gkProduct.alcoholSetSize,
										gkProduct.stock,
										gkProduct.regularPrice,
										gkProduct.sellingPrice,
										gkProduct.minMarkdownPrice,
										gkProduct.minRetailPrice,
										false
									).also { product -> if (product is MarkdownTypedProduct.WeightProduct) product.quantity = gkProduct.weightInBarcode }
										.also { product -> if (product is MarkdownTypedProduct.WeightMarkedProduct) product.quantity = gkProduct.weightInBarcode }.also { product ->
											val markdownRestrictions = product.markdownRestrictions
											// Restrictions are computed by the typed product
											// itself; only an allowed product can reach the detail
											// route.
											if (markdownRestrictions.markdownAllowed()) {
												// Only DataMatrix scans carry a CIS or stamp to
												// verify; for any other format an allowed product is
												// routed without either check.
												if (scannedBarcode?.format == UiBarcodeFormat.DATA_MATRIX) {
													// For marked products the scanned DataMatrix is
													// checked as a CIS before it is attached to the
													// product.
													if (product is MarkdownTypedProduct.PieceMarkedProduct || product is MarkdownTypedProduct.WeightMarkedProduct) {
														runCatching {
															// The check receives the value with control
															// characters escaped, while the stored CisData keeps
															// the raw scanned value.
															cisCheckUseCase(scannedBarcode!!.value.escapeControlCharacters())
															if (product is MarkdownTypedProduct.PieceMarkedProduct) {
																// A piece product starts with a set holding just
																// this one CIS; a weight-marked product holds a
																// single CIS.
																product.scannedCises = mutableSetOf(CisData(scannedBarcode!!.value))
															} else {
																(product as MarkdownTypedProduct.WeightMarkedProduct).scannedCis = CisData(scannedBarcode!!.value)
															}
														}.legacyHandleGkError {
															// Unprocessable content gets a titled dialog, any
															// other error a snackbar; the barcode is cleared.
															MarkdownAddCisErrorHandler(this@DefaultMarkdownPreDetailScanComponent).handle(it)
														}.onFailure {
															// Leaves the lookup without routing; the finally
															// block in withLoading still turns loading off.
															return@withLoading
														}
													}
													// Alcohol products have their DataMatrix checked as
													// an excise stamp against the product's PLU.
													if (product is MarkdownTypedProduct.AlcoholProduct || product is MarkdownTypedProduct.AlcoholSetProduct) {
														runCatching {
															alcoholStampCheckUseCase(product.product.plu, scannedBarcode!!.value)
															if (product is MarkdownTypedProduct.AlcoholProduct) {
																// A single alcohol product starts with one stamp; a
																// set product starts with one set containing that
																// stamp.
																product.scannedStamps = mutableSetOf(AlcoholStampData(scannedBarcode!!.value))
															} else {
																(product as MarkdownTypedProduct.AlcoholSetProduct).scannedStampsInSets =
																	mutableSetOf(AlcoholSetData(mutableSetOf(AlcoholStampData(scannedBarcode!!.value))))
															}
														}.legacyHandleGkError {
															// Unprocessable content gets a titled dialog, any
															// other error a snackbar; the barcode is cleared.
															MarkdownAddAlcoholStampErrorHandler(this@DefaultMarkdownPreDetailScanComponent).handle(it)
														}.onFailure {
															// A failed stamp check stops here, so the product
															// never reaches the detail screen.
															return@withLoading
														}
													}
												}
												// The barcode guard is not cleared on this path, so
												// rescanning the same code while this component
												// stays active is ignored.
												route(
													MarkdownPreDetailScanComponent.Route.MarkdownDetail(
														markdownTypedProduct = product
													)
												)
											} else {
												// Reasons are checked in this order and only the
												// first true one is shown; if none is true, no
												// dialog appears but the guard is still cleared.
												when {
													markdownRestrictions.notAllowedByNotFoundInGk -> {
														showErrorMessage(
															title = getString(Res.string.markdown__product_сan_not_be_discounted),
															message = getString(
																Res.string.markdown__product_not_found_gk_not_allowed_for_markdown,
																product.product.plu,
																product.product.name
															)
														)
													}

													markdownRestrictions.notAllowedBySystem -> {
														showErrorMessage(
															title = getString(Res.string.markdown__product_сan_not_be_discounted),
															message = getString(Res.string.markdown__product_not_allowed_for_markdown, product.product.plu, product.product.name)
														)
													}

													markdownRestrictions.notAllowedByZeroPrice -> {
														showErrorMessage(
															title = getString(Res.string.markdown__product_сan_not_be_discounted),
															message = getString(
																Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
																product.product.plu,
																product.product.name
															)
														)
													}

													markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
														showErrorMessage(
															title = getString(Res.string.markdown__product_сan_not_be_discounted),
															message = getString(
																Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
																product.product.plu,
																product.product.name
															)
														)
													}
												}

												// Clearing the guard lets the user rescan the same
												// code after the dialog.
												this@DefaultMarkdownPreDetailScanComponent.scannedBarcode = null
											}
										}
								} else {
									// The product exists in GK but fails the PLU constraints from
									// the parameter.
									showErrorMessage(message = getString(Res.string.markdown__scanned_wrong_product))
									this@DefaultMarkdownPreDetailScanComponent.scannedBarcode = null
								}
							} else {
								showErrorMessage(message = getString(Res.string.markdown__product_not_found_gk))
								this@DefaultMarkdownPreDetailScanComponent.scannedBarcode = null
							}
						}
					)
				} catch (t: Throwable) {
					// Every thrown failure is logged before it becomes a Result.
					Logger.e("", t)
					// keep cancellation working: rethrow if the coroutine was cancelled
					if (t is CancellationException) {
						// ensureActive throws only if this coroutine was actually cancelled; a
						// cancellation exception from elsewhere while still active falls through
						// and is treated as an ordinary failure.
						currentCoroutineContext().ensureActive()
					}
					// This failure goes to the barcode snackbar handler through the chained GK
					// error handler.
					Result.failure(t)
				}.legacyHandleGkError { BarcodeErrorSnackbarHandler(this@DefaultMarkdownPreDetailScanComponent).handle(it) }
			}
		}
	}

	/**
	 * Dialog display needs a coroutine, so it is launched from this non-suspending override.
	 */
	override fun onException(exception: Exception) {
		launch {
			errorHandler(exception).showErrorDialog()
		}
	}

	/**
	 * Each event is handled in its own coroutine, so the error dialog path can call suspending
	 * functions.
	 */
	internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
		launch {
			logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
			when (outcomingEvent) {
				is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
					// Hardware barcodes join the same deduplicated lookup path as NewBarcode
					// intents, after their format is mapped to the UI format.
					handleNewBarcode(
						MarkdownPreDetailScanComponent.Intent.NewBarcode(
							UiBarcode(
								outcomingEvent.barcode.value,
								outcomingEvent.barcode.format.mapUiBarcodeFormat(),
								false
							)
						)
					)
				}

				is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
					errorHandler(outcomingEvent.exception).showErrorDialog()
				}

				is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
				is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
			}
		}
	}

	private fun handleNotified() {
		// Resets the notify flag after the UI has shown the notification.
		updateState { it.copy(notify = false) }
	}

	private fun handleEnterManually() {
		route(MarkdownPreDetailScanComponent.Route.OpenEnterManuallyBottomSheet)
	}

	private fun handleBackClick() {
		route(MarkdownPreDetailScanComponent.Route.Back)
	}

	private fun handleSettingsClick() {
		// Opening app settings is a one-off effect for the UI, not a route.
		postEffect(MarkdownPreDetailScanComponent.Effect.OpenAppSettings)
	}

	/**
	 * The title may be null for messages without a heading. The dialog has a single accept button
	 * that only hides it.
	 */
	internal fun showErrorMessage(title: String? = null, message: String) {
		// Launched because getString is suspending and callers include non-suspending code.
		launch {
			showDialog(
				dialogConfig = BaseScreenComponent.DialogConfig.Empty(
					icon = Icons.EXCLAMATION,
					title = title,
					description = message,
					buttons = listOf(
						BaseScreenComponent.DialogConfig.Button(
							text = getString(Res.string.markdown__accept),
							onClick = {
								hideDialog()
							}
						)
					)
				)
			)
		}
	}

	/**
	 * Sets the loading flag around the block and clears it in finally, so exceptions and labelled
	 * early returns from the block also end the loading state.
	 */
	private inline fun <R> withLoading(block: () -> R): R {
		try {
			updateState { it.copy(isLoading = true) }
			return block()
		} finally {
			updateState { it.copy(isLoading = false) }
		}
	}
}
