/*
 * Drives an edit screen for one markdown application: it loads and subscribes to the application
 * by id, keeps a mutable working list of products beside a baseline list, and validates and
 * submits edits through injected use cases. UI intents enter through handleIntent; field edits
 * mutate products in place, recompute per-field error markers and push the list to state through
 * updateUi. Change detection is done by comparing products with originalProducts. Scanned barcodes
 * arrive as an intent or as hardware-scanner events from a child component, and only add products
 * whose plu is not listed yet. Network actions run in launched coroutines wrapped by withLoading,
 * log failures and hand them to legacyHandleGkError, which is given a snackbar handler.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_rejected
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_application_deleted
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__application_send_rd
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_not_found_gk
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__are_you_sure_you_want_to_delete_application
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__yes
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__no
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__expiry_expiration_date
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__big_trade_stock
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__remains_after_promo

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.plusDays
import ru.x5.dalnetra.platform.core.formatting.time.plusMonths
import ru.x5.dalnetra.platform.core.formatting.time.plusYears
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent.Intent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent.Route
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ApproveApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.ChangeApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.DeleteApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationWithUpdateFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.RejectApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.SubscribeOnApplicationUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.FooterData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

/**
 * Screen component whose state starts as an empty State() and whose navigation is passed out
 * through the onRoute callback.
 */
@Deprecated("")
internal class DefaultMarkdownIndigoEditApplicationComponent(
	internal var applicationId: Int,
	componentContext: ComponentContext,
	onRoute: (MarkdownIndigoEditApplicationComponent.Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, UiEffect, Route>(
	componentContext,
	initialState = State(),
	onRoute = onRoute
), MarkdownIndigoEditApplicationComponent {

	/**
	 * Telemetry recorder resolved lazily through Koin and used once, by the init block below.
	 */
	private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

	init {
		// Registers screen-lifecycle tracing keyed by the runtime class of this component.
		observeScreenLifecycle(screenTelemetry, componentContext, this::class)
	}

	/**
	 * Resolved through `scope` rather than the plain inject() used by the use cases below.
	 */
	internal val userInfoStorage: UserInfoStorage by scope.inject()

	private val rejectApplicationUseCase: RejectApplicationUseCase by inject()
	private val changeApplicationUseCase: ChangeApplicationUseCase by inject()
	private val approveApplicationUseCase: ApproveApplicationUseCase by inject()
	private val deleteApplicationUseCase: DeleteApplicationUseCase by inject()
	private val subscribeOnApplicationUseCase: SubscribeOnApplicationUseCase by inject()
	private val loadApplicationWithUpdateFromGkUseCase: LoadApplicationWithUpdateFromGkUseCase by inject()
	private val getProductsFromGkWithPhotoUseCase: GetProductsFromGkWithPhotoUseCase by inject()

	/**
	 * Working copy the user edits; handlers mutate entries in place and add or remove entries, so
	 * it diverges from originalProducts as soon as anything is edited.
	 */
	internal var products: MutableList<UiApplicationProduct> = mutableListOf()
	/**
	 * Baseline that handleCancel restores from and that every isChanged flag compares against.
	 */
	internal var originalProducts: MutableList<UiApplicationProduct> = mutableListOf()
	/**
	 * Read by updateUi callers and handleDelete without a check, so reading it before it is
	 * assigned throws UninitializedPropertyAccessException.
	 */
	internal lateinit var application: MarkdownApplication

	/**
	 * Child component for the hardware scanner; its child-context key must stay unique among this
	 * component's children.
	 */
	internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

	init {
		launch {
			// Collection is started each time the lifecycle enters the active range of
			// repeatOnLifecycle and cancelled when it leaves it, so scans are handled only while
			// the screen is active.
			repeatOnLifecycle {
				scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
			}
		}

		// Hands the lifecycle and this component to StartCallbacks, flagged as one-time.
		lifecycle.subscribe(StartCallbacks(isOneTime = true, lifecycle = lifecycle, component = this))
	}

	/**
	 * Routes each intent to its handler; BackClick is the one case that navigates directly without
	 * a handler.
	 */
	override fun handleIntent(intent: Intent) {
		when (intent) {
			is Intent.ChangeComment -> handleChangeComment(intent)
			is Intent.ChangeMarkdownQuantity -> handleChangeMarkdownQuantity(intent)
			is Intent.ChangeNewPriceAndMarkdownPercent -> handleChangeNewPriceAndMarkdownPercent(intent)
			is Intent.Load -> handleLoad(intent)
			is Intent.DeleteProduct -> handleDeleteProduct(intent)
			is Intent.ExpirationDateClick -> handleExpirationDateClick(intent)
			is Intent.ExpirationDateSelected -> handleExpirationDateSelected(intent)
			is Intent.ScannedBarcodeList -> handleScannedBarcodeList(intent)

			is Intent.CommentTypeClick -> handleCommentTypeClick(intent)

			Intent.Approve -> handleApprove()
			Intent.Reject -> handleReject()
			Intent.Cancel -> handleCancel()
			Intent.Save -> handleSave()
			Intent.Delete -> handleDelete()
			Intent.Scan -> handleScan()

			Intent.ShowDeleteDialog -> handleShowDeleteDialog()
			Intent.StepsClick -> handleStepsClick()
			Intent.BackClick -> route(Route.Back)
		}
	}

	/**
	 * Replaces the current id before starting work, because the later use-case calls and
	 * handleStepsClick read the field rather than the intent.
	 */
	private fun handleLoad(event: Intent.Load) {
		applicationId = event.applicationId
		// Subscription and load run in separate coroutines, so this method returns immediately.
		subscribeOnApplication(applicationId)
		loadApplication(applicationId)
	}

	/**
	 * On success shows a snackbar and routes to Rejected; both steps sit inside withLoading, so
	 * the loading flag stays set until the route call returns.
	 */
	private fun handleReject() {
		launch {
			val result: Result<Unit> = try {
				withLoading {
					rejectApplicationUseCase(applicationId)
					postMessage(SnackbarMessage(getString(Res.string.features_markdown_indigo__application_rejected)))
					route(Route.Rejected)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				// A CancellationException is rethrown only if this coroutine itself was cancelled;
				// one thrown while the coroutine is still active is turned into a failed Result
				// like any other error.
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	private fun handleScan() {
		route(Route.Scan)
	}

	/**
	 * Discards edits by rebuilding the working list from copies of each original entry, then
	 * republishes it with the change flag recomputed against the baseline.
	 */
	private fun handleCancel() {
		products.clear()
		originalProducts.forEach { products.add(it.copy()) }
		updateUi(application, products, !(products == originalProducts))
	}

	/**
	 * Saves only when every product passes validateProducts; otherwise the error markers are
	 * already published and nothing is sent.
	 */
	private fun handleSave() {
		if (validateProducts()) {
			save()
		}
	}

	private fun save() {
		launch {
			val result: Result<Unit> = try {
				withLoading {
					// Sends the unwrapped product models of the whole working list; unlike approve
					// or reject, a successful save neither routes nor posts a message.
					changeApplicationUseCase(
						applicationId = applicationId,
						products = products.map { it.product }
					)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	/**
	 * Edits are matched by plu, and an unknown plu changes nothing but still republishes the list.
	 */
	private fun handleChangeComment(event: Intent.ChangeComment) {
		products.find { it.product.plu == event.plu }?.let { product ->
			product.product.comment = event.comment
			updateErrorComment(product)

			// Footer enablement is recomputed from the edit: for example a first edit turns on
			// save and cancel and turns off reject and approve.
			updateFooterData(products.isNotEmpty(), products != originalProducts)
		}
		updateUi(application, products, !(products == originalProducts))
	}

	private fun handleApprove() {
		if (validateProducts()) {
			approveApplication()
		}
	}

	/**
	 * Stores the new quantity first so updateErrorMarkdownQuantity checks the value just typed
	 * against the unit's range.
	 */
	private fun handleChangeMarkdownQuantity(event: Intent.ChangeMarkdownQuantity) {
		products.find { it.product.plu == event.plu }?.let { product ->
			product.product.markdownQuantity = event.markdownQuantity

			updateErrorMarkdownQuantity(product)

			updateFooterData(products.isNotEmpty(), products != originalProducts)
		}
		updateUi(application, products, !(products == originalProducts))
	}

	/**
	 * Price and percent come in together and are checked together, so a change to one re-checks
	 * both error markers.
	 */
	private fun handleChangeNewPriceAndMarkdownPercent(event: Intent.ChangeNewPriceAndMarkdownPercent) {
		products.find { it.product.plu == event.plu }?.let { product ->
			product.product.newPrice = event.newPrice
			product.product.markdownPercent = event.markdownPercent

			updateErrorNewPrice(product)
			updateErrorMarkdownPercent(product)
		}
		updateUi(application, products, !(products == originalProducts))
	}

	/**
	 * Deletes by application.id, not applicationId, so application must be loaded first; success
	 * posts a snackbar and routes to Deleted.
	 */
	private fun handleDelete() {
		launch {
			val result: Result<Unit> = try {
				withLoading {
					deleteApplicationUseCase(application.id)
					postMessage(SnackbarMessage(getString(Res.string.features_markdown_indigo__application_application_deleted)))
					route(Route.Deleted)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	/**
	 * Removes only the first product with a matching plu; nothing is sent to the server until
	 * save.
	 */
	private fun handleDeleteProduct(intent: Intent.DeleteProduct) {
		products.find { it.product.plu == intent.plu }?.let {
			products.remove(it)
		}
		updateUi(application, products, !(products == originalProducts))
	}

	/**
	 * Opens the date picker with a starting date: the stored expiry if present, otherwise today at
	 * midnight moved forward by the shelf life, otherwise today at midnight.
	 */
	private fun handleExpirationDateClick(event: Intent.ExpirationDateClick) {
		products.find { it.product.plu == event.plu }?.let { uiProduct ->
			val now = LocalDate.now()
			// Midnight of today: for example a 5-DAY shelf life gives today plus 5 days at 00:00,
			// and an HOUR shelf life gives today at 00:00 regardless of its value.
			val now2 = LocalDateTime(now.year, now.month, now.day, 0, 0, 0, 0)
			val date = uiProduct.product.expirationDate ?: uiProduct.product.shelfLife?.let { shelfLife ->
				when (shelfLife.unit) {
					ShelfLifeUnit.HOUR -> now2
					ShelfLifeUnit.DAY -> now2.plusDays(shelfLife.value)
					ShelfLifeUnit.MONTH -> now2.plusMonths(shelfLife.value)
					ShelfLifeUnit.YEAR -> now2.plusYears(shelfLife.value)
				}
			} ?: now2

			route(
				Route.ShowExpirationDate(
					Triple(
						event.plu,
						date,
						uiProduct.product.shelfLife
					)
				)
			)
		}
	}

	/**
	 * Updates the model's date and shelf life, re-checks the date error, and patches just that
	 * product in state through updateExpirationDate instead of republishing the whole list.
	 */
	private fun handleExpirationDateSelected(intent: Intent.ExpirationDateSelected) {
		products.find { it.product.plu == intent.plu }?.let {
			it.product.expirationDate = intent.date
			it.product.shelfLife = intent.shelfLife
			updateErrorExpirationDate(it)
			// A product without a plu keeps its new date in the model but is not patched in state.
			it.product.plu?.let { plu ->
				updateExpirationDate(
					plu = plu,
					expirationDate = intent.date,
					isApplyEnabled = products.isNotEmpty(),
					isApplicationChanged = products != originalProducts
				)
			}
		}
	}

	/**
	 * Looks up the scanned barcode values and appends each returned product whose plu is not in
	 * the working list yet.
	 */
	internal fun handleScannedBarcodeList(intent: Intent.ScannedBarcodeList) {
		launch {
			val result: Result<Unit> = try {
				val scannedProducts = withLoading { getProductsFromGkWithPhotoUseCase(intent.barcodeList.map { it.value }) }
				if (scannedProducts.isNotEmpty()) {
					// Alias to the working list, so a product added in this loop is found by
					// indexOfFirst on later iterations and duplicate plus within one scan are
					// added once.
					val items = this@DefaultMarkdownIndigoEditApplicationComponent.products
					scannedProducts.forEach { item ->
						val index = items.indexOfFirst { it.product.plu == item.plu }
						if (index == -1) {
							// The comment type is derived from the comment text; a product without
							// a comment gets a null type.
							val commentType = item.comment?.let { getCommentTypeFromComment(it) }
							this@DefaultMarkdownIndigoEditApplicationComponent.products.add(
								UiApplicationProduct(
									product = item,
									commentType = commentType
								).apply {
									// Starts the remote plu check for the new entry without
									// waiting for it.
									checkProductPlu(this)
								}
							)
						}
					}
					updateUi(application, this@DefaultMarkdownIndigoEditApplicationComponent.products, !(products == originalProducts))
				} else {
					// An empty lookup result shows a not-found snackbar and leaves the screen.
					postMessage(SnackbarMessage(getString(Res.string.features_markdown__products_not_found_gk)))
					route(Route.Back)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	/**
	 * Launched because the dialog texts come from suspend getString; confirming runs the same
	 * delete path as the Delete intent.
	 */
	private fun handleShowDeleteDialog() {
		launch {
			showDialog(
				Dialog.Confirmation(
					config = DialogConfig.Confirmation(
						null,
						getString(Res.string.features_markdown_indigo__are_you_sure_you_want_to_delete_application),
						getString(Res.string.features_markdown_indigo__yes),
						getString(Res.string.features_markdown_indigo__no)
					),
					onPositiveButtonClicked = {
						handleDelete()
					}
				)
			)
		}
	}

	private fun handleStepsClick() {
		route(Route.StateHistory(applicationId = applicationId))
	}

	/**
	 * Choosing OTHER clears the comment so the user must type one, which makes updateErrorComment
	 * flag it until then; other types take the text supplied with the intent.
	 */
	private fun handleCommentTypeClick(intent: Intent.CommentTypeClick) {
		products.find { it.product.plu == intent.plu }?.let { uiProduct ->
			uiProduct.commentType = intent.commentType
			uiProduct.product.comment = if (intent.commentType == CommentType.OTHER) {
				""
			} else {
				intent.comment
			}
			updateErrorComment(uiProduct)
			updateErrorCommentType(uiProduct)
		}

		updateUi(application, products, !(products == originalProducts))
	}

	/**
	 * Collects the application flow for the given id, handing each value to
	 * SubscribeOnApplicationCollector; the collection lasts as long as the launched coroutine.
	 */
	private fun subscribeOnApplication(applicationId: Int) {
		launch {
			subscribeOnApplicationUseCase(applicationId).collect(SubscribeOnApplicationCollector(this@DefaultMarkdownIndigoEditApplicationComponent))
		}
	}

	/**
	 * The use case returns nothing read here; this method only manages the loading flag and
	 * reports failures.
	 */
	private fun loadApplication(applicationId: Int) {
		launch {
			val result: Result<Unit> = try {
				withLoading {
					loadApplicationWithUpdateFromGkUseCase(applicationId)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	/**
	 * Runs every check on every product so all error markers are current, then reports whether
	 * none remain; only the failing case republishes the list so the markers appear.
	 */
	private fun validateProducts(): Boolean {
		products.forEach { product ->
			checkProductPlu(product)
			updateErrorExpirationDate(product)
			updateErrorMarkdownQuantity(product)
			updateErrorMarkdownPercent(product)
			updateErrorNewPrice(product)
			updateErrorCommentType(product)
			updateErrorComment(product)
			// Runs after updateErrorNewPrice and overwrites its newPrice marker for products that
			// also exist in originalProducts.
			checkNewPriceNotChangedIfCurrentPriceChanged(product)
		}
		return if (products.any { it.errors.isExistsAnyError() }) {
			updateUi(application, products, !(products == originalProducts))
			false
		} else {
			true
		}
	}

	/**
	 * A single space marks a field as invalid and null marks it valid; here null, exactly 0f and
	 * exactly 100f are flagged, and any other value, such as 35f, passes.
	 */
	private fun updateErrorMarkdownPercent(product: UiApplicationProduct) {
		product.product.markdownPercent?.let {
			product.errors.markdownPercent =
				if (product.product.markdownPercent == 0f || product.product.markdownPercent == MAX_PERCENT) " " else null
		} ?: run {
			product.errors.markdownPercent = " "
		}
	}

	private fun updateErrorNewPrice(product: UiApplicationProduct) {
		// Only a missing price is flagged here.
		product.errors.newPrice = if (product.product.newPrice == null) " " else null
	}

	private fun updateErrorCommentType(product: UiApplicationProduct) {
		// Checks the type stored on the product model.
		product.errors.commentType = if (product.product.commentType == null) " " else null
	}

	private fun updateErrorComment(product: UiApplicationProduct) {
		// A comment is required only for the OTHER type: an OTHER with null or "" text is flagged,
		// and any other type is never flagged.
		product.errors.comment =
			if (product.product.commentType == CommentType.OTHER && product.product.comment.isNullOrEmpty()) " " else null
	}

	internal fun checkProductPlu(product: UiApplicationProduct) {
		launch {
			checkProductPluRemotely(product)
		}
	}

	/**
	 * Flags price and percent when the current price differs from oldCurrentPrice, and quantity
	 * when stock differs from oldStock; each marker is cleared when its values match.
	 */
	internal fun checkIfCurrentPriceAndStockChanged(product: UiApplicationProduct) {
		product.errors.newPrice =
			if (product.product.currentPrice != product.product.oldCurrentPrice) " " else null
		product.errors.markdownPercent =
			if (product.product.currentPrice != product.product.oldCurrentPrice) " " else null
		product.errors.markdownQuantity = if (product.product.stock == product.product.oldStock) null else " "
	}

	private fun updateErrorExpirationDate(product: UiApplicationProduct) {
		product.errors.expirationDate = if (product.product.expirationDate == null) " " else null
	}

	/**
	 * A null quantity is flagged; otherwise ST and UP use the 1..999 range and KG uses
	 * 0.1..999.999, both bounds inclusive. For example 0.5 is flagged for ST but passes for KG,
	 * and 1000 is flagged for KG.
	 */
	private fun updateErrorMarkdownQuantity(product: UiApplicationProduct) {
		product.product.markdownQuantity?.let {
			when (product.product.unit) {
				ProductUnit.ST, ProductUnit.UP -> product.errors.markdownQuantity =
					if (product.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_ST || product.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_ST) " " else null

				ProductUnit.KG -> product.errors.markdownQuantity =
					if (product.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_KG || product.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_KG) " " else null
			}
		} ?: run {
			product.errors.markdownQuantity = " "
		}
	}

	/**
	 * Compares with the baseline entry of the same plu: if the current price moved from 100 to 90
	 * and the new price is still the original 80, it is flagged until changed, for example to 70.
	 * A missing price is also flagged; products not in the baseline are left untouched.
	 */
	private fun checkNewPriceNotChangedIfCurrentPriceChanged(product: UiApplicationProduct) {
		originalProducts.find { it.product.plu == product.product.plu }?.let {
			product.errors.newPrice =
				if (product.product.newPrice == null || (product.product.currentPrice != product.product.oldCurrentPrice && product.product.newPrice == it.product.newPrice)) " " else null
		}
	}

	/**
	 * Each hardware event is handled in its own coroutine by ScanHardwareOutcomingEventHandler,
	 * which receives this component.
	 */
	internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
		launch {
			ScanHardwareOutcomingEventHandler(
				outcomingEvent = outcomingEvent,
				component = this@DefaultMarkdownIndigoEditApplicationComponent
			)()
		}
	}

	/**
	 * updateApplication runs in a launched coroutine, so callers do not wait for the state to
	 * change.
	 */
	private fun updateUi(application: MarkdownApplication, products: List<UiApplicationProduct>, isChanged: Boolean) {
		launch {
			updateApplication(
				application = application,
				products = products,
				isProductsChanged = isChanged
			)
		}
	}

	/**
	 * Sends the application for approval; success posts a snackbar and routes to Approved, while
	 * failures leave the user on the screen.
	 */
	private fun approveApplication() {
		launch {
			val result: Result<Unit> = try {
				withLoading {
					approveApplicationUseCase(applicationId)
					postMessage(SnackbarMessage(getString(Res.string.features_markdown_indigo__application_send_rd)))
					route(Route.Approved)
				}
				Result.success(Unit)
			} catch (t: Throwable) {
				Logger.e("", t)
				if (t is CancellationException) currentCoroutineContext().ensureActive()
				Result.failure(t)
			}
			result.legacyHandleGkError { error -> postMessage(SnackbarMessage(error.errorMessage)) }
		}
	}

	/**
	 * Replaces only the footer in state, leaving the product list as it is.
	 */
	fun updateFooterData(isApplyEnabled: Boolean, isChanged: Boolean) {
		val footerData = getFooterData(isApplyEnabled, isChanged)
		updateState { state ->
			state.copy(
				footerData = footerData
			)
		}
	}

	/**
	 * Rebuilds the state list with the matching product copied and given the new date at the same
	 * position; a plu that is not in state leaves the state unchanged.
	 */
	fun updateExpirationDate(plu: String, expirationDate: LocalDateTime, isApplyEnabled: Boolean, isApplicationChanged: Boolean) {
		updateState { state ->
			val productIndex = state.products?.indexOfFirst { it.product.plu == plu } ?: -1
			if (productIndex != -1) {
				val uiProduct = state.products!![productIndex]
				val mutableList = state.products!!.toMutableList()
				val mutableProduct =
					uiProduct.copy(product = uiProduct.product.copy(expirationDate = expirationDate))
				mutableList.remove(uiProduct)
				mutableList.add(productIndex, mutableProduct)

				val footerData = getFooterData(isApplyEnabled, isApplicationChanged)
				// isProductsChanged is computed from the component's working and baseline lists,
				// not from the state list being rebuilt.
				state.copy(
					products = mutableList,
					footerData = footerData,
					isProductsChanged = !(products == originalProducts)
				)
			} else {
				state
			}
		}
	}

	/**
	 * Save and cancel follow unsaved changes; reject needs none, and approve also needs
	 * isApplyEnabled. For example (true, false) enables reject and approve only, and (true, true)
	 * enables save and cancel only.
	 */
	internal fun getFooterData(isApplyEnabled: Boolean, isProductsChanged: Boolean): FooterData = FooterData(
		saveButtonEnabled = isProductsChanged,
		cancelButtonEnabled = isProductsChanged,
		rejectButtonEnabled = !isProductsChanged,
		approveButtonEnabled = isApplyEnabled && !isProductsChanged
	)

	/**
	 * Matches the comment against localized texts in order, so only a comment identical to the
	 * current locale's string maps to its type; anything else maps to OTHER.
	 */
	internal suspend fun getCommentTypeFromComment(comment: String): CommentType = when (comment) {
		getString(Res.string.features_markdown_indigo__expiry_expiration_date) -> CommentType.EXPIRATION_DATE
		getString(Res.string.features_markdown_indigo__big_trade_stock) -> CommentType.BIG_TRADE_STOCK
		getString(Res.string.features_markdown_indigo__remains_after_promo) -> CommentType.REMAINS_AFTER_PROMO
		else -> CommentType.OTHER
	}

	// Shows the loading state while the block runs and always hides it afterwards.
	private inline fun <R> withLoading(block: () -> R): R {
		// Inline so the block may call suspend functions and route from the caller's coroutine;
		// the finally clears the flag on success, failure and cancellation alike.
		try {
			updateState { state -> state.copy(isLoading = true) }
			return block()
		} finally {
			updateState { state -> state.copy(isLoading = false) }
		}
	}

	/**
	 * Inclusive limits used by the quantity and percent checks.
	 */
	companion object {
		private const val MIN_MARKDOWN_QUANTITY_KG = 0.1f
		private const val MAX_MARKDOWN_QUANTITY_KG = 999.999f
		private const val MIN_MARKDOWN_QUANTITY_ST = 1f
		private const val MAX_MARKDOWN_QUANTITY_ST = 999f
		private const val MAX_PERCENT = 100f
	}
}
