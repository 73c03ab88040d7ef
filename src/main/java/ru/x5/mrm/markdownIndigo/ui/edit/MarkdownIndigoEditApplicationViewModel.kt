/*
 * Drives the screen for editing an existing markdown application: it loads the application, keeps
 * editable copies of its products next to an untouched snapshot, validates each product field by
 * field and sends save, approve, reject and delete requests through the interactor. Load must come
 * first, because it stores the application id and starts a subscription whose every emission
 * rebuilds both product lists. Every other handler edits the working list in place, sets per-field
 * error markers on the product and posts either a full state from the state manager or a partial
 * update, always passing whether the working list differs from the snapshot. Navigation and
 * one-off messages go out as route events, while failures from interactor calls are rethrown with
 * a retry action attached.
 */
package ru.x5.mrm.markdownIndigo.ui.edit

import java.time.LocalDateTime
import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplication
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.exception.MarkdownIndigoException
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.edit.model.MarkdownIndigoEditApplicationUIState
import ru.x5.mrm.markdownIndigo.ui.model.ApplicationProduct

class MarkdownIndigoEditApplicationViewModel(
    stateManager: MarkdownIndigoEditApplicationStateManager,
    private val interactor: MarkdownIndigoInteractor
) :
    BaseViewModel<MarkdownIndigoEditApplicationUIEvent, MarkdownIndigoEditApplicationUIState, MarkdownIndigoEditApplicationRouteEvent, MarkdownIndigoEditApplicationStateManager>(
        stateManager
    ) {
    /**
     * Null until a Load event arrives; the handlers that need the id (reject, save, approve,
     * steps) silently do nothing while it is null.
     */
    private var applicationId: Int? = null
    /**
     * Working copies shown and edited on screen; handlers mutate the ApplicationProduct objects
     * inside it directly.
     */
    var products: MutableList<ApplicationProduct> = mutableListOf()
    /**
     * Snapshot of the products as last received from the subscription, used only for comparison
     * and for Cancel.
     */
    val originalProducts: MutableList<ApplicationProduct> = mutableListOf()
    /**
     * Set by the first subscription emission; handlers that read it before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var application: MarkdownApplication

    /**
     * Routes each UI event to a single handler; the handlers share the product lists and the
     * application fields above.
     */
    override fun handleUIEvent(event: MarkdownIndigoEditApplicationUIEvent) {
        when (event) {
            is MarkdownIndigoEditApplicationUIEvent.Load -> {
                handleLoad(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.Scan -> {
                handleScan()
            }
            is MarkdownIndigoEditApplicationUIEvent.Approve -> {
                handleApprove()
            }
            is MarkdownIndigoEditApplicationUIEvent.ScannedBarcodeList -> {
                handleScannedBarcodeList(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.DeleteProduct -> {
                handleDeleteProduct(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.ExpirationDateClick -> {
                handleExpirationDateClick(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.ExpirationDateSelected -> {
                handleExpirationDateSelected(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.CommentTypeClick -> {
                handleCommentTypeClick(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.CommentTypeSelected -> {
                handleCommentTypeSelected(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.ChangeNewPriceAndMarkdownPercent -> {
                handleChangeNewPriceAndMarkdownPercent(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.ChangeMarkdownQuantity -> {
                handleChangeMarkdownQuantity(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.ChangeComment -> {
                handleChangeComment(event)
            }
            is MarkdownIndigoEditApplicationUIEvent.Cancel -> {
                handleCancel()
            }
            is MarkdownIndigoEditApplicationUIEvent.Save -> {
                handleSave()
            }

            is MarkdownIndigoEditApplicationUIEvent.Delete -> {
                handleDelete()
            }
            is MarkdownIndigoEditApplicationUIEvent.Reject -> {
                handleReject()
            }
            is MarkdownIndigoEditApplicationUIEvent.StepsClick -> {
                handleStepsClick()
            }
            is MarkdownIndigoEditApplicationUIEvent.ShowDeleteDialog -> {
                handleShowDeleteDialog()
            }
        }
    }

    /**
     * Posts Rejected only after the request inside loadingHandler returns; a failure skips
     * navigation and is rethrown with an action that repeats the whole reject.
     */
    private fun handleReject() {
        applicationId?.let { id ->
            launchWithError({ throw it.addAction { handleReject() } }) {
                loadingHandler {
                    interactor.rejectApplication(id)
                }
                postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.Rejected)
            }
        }
    }

    /**
     * Rebuilds the working list from fresh copies of the snapshot, so edited ApplicationProduct
     * objects are dropped rather than reverted field by field; any error markers they carried go
     * with them.
     */
    private fun handleCancel() {
        products.clear()
        originalProducts.forEach {
            products.add(ApplicationProduct(it.product.copy()))
        }
        postUIState(stateManager.update(application, products, products != originalProducts))
    }

    /**
     * Saving is blocked when any product fails validation, in which case validateProducts has
     * already posted the state with the errors.
     */
    private fun handleSave() {
        if (validateProducts()) {
            save()
        }
    }

    /**
     * Sends only the domain products; no state or route event is posted here after success.
     */
    private fun save() {
        applicationId?.let { id ->
            launchWithError({ throw it.addAction { save() } }) {
                loadingHandler {
                    interactor.changeApplication(id, products.map { it.product })
                }
            }
        }
    }

    /**
     * The subscription is started before the load so that the application produced by
     * loadApplication reaches the collector that fills the lists.
     */
    private fun handleLoad(event: MarkdownIndigoEditApplicationUIEvent.Load) {
        applicationId = event.applicationId
        applicationId?.let {
            subscribeOnApplication(it)
            loadApplication(it)
        }
    }

    /**
     * Each emission replaces both lists with new copies, so edits not yet saved are lost whenever
     * the application is emitted again. This launch has no error handler of its own.
     */
    private fun subscribeOnApplication(applicationId: Int) {
        launch {
            interactor.subscribeOnApplication(applicationId).collect {
                application = it

                // Working copies are edited, the originals are kept to detect unsaved changes
                products.clear()
                originalProducts.clear()
                application.products.forEach { product ->
                    products.add(ApplicationProduct(product.copy()))
                    originalProducts.add(ApplicationProduct(product.copy()))
                }
                // Only price and stock drift and the PLU are checked here; the remaining fields
                // are flagged later by validateProducts.
                products.forEach { product ->
                    checkIfCurrentPriceAndStockChanged(product)
                    checkProductPlu(product)
                }
                postUIState(stateManager.update(application, products, products != originalProducts))
            }
        }
    }

    /**
     * The returned value is not used; the screen state is filled only through the subscription
     * started in handleLoad.
     */
    private fun loadApplication(applicationId: Int) {
        launchWithError({ throw it.addAction { loadApplication(applicationId) } }) {
            loadingHandler {
                interactor.loadApplicationWithUpdateFromGk(applicationId)
            }
        }
    }

    /**
     * Uses the id of the loaded application rather than applicationId, so it relies on the
     * subscription having emitted at least once.
     */
    private fun handleDelete() {
        launchWithError({ throw it.addAction { handleDelete() } }) {
            loadingHandler {
                interactor.deleteApplication(application.id)
            }
            postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.Deleted)
        }
    }

    private fun handleScan() {
        postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.Scan)
    }

    private fun handleApprove() {
        if (validateProducts()) {
            approveApplication()
        }
    }

    /**
     * Runs every check on every product, so all errors show at once rather than stopping at the
     * first bad field. The final check can overwrite the newPrice error set a few steps earlier.
     * Markers set at load by checkIfCurrentPriceAndStockChanged are recomputed here by the field
     * checks. State is posted only when an error exists; on success the caller continues without a
     * refresh.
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
            checkNewPriceNotChangedIfCurrentPriceChanged(product)
        }
        return if (products.any { it.errors.isExistsAnyError() }) {
            postUIState(stateManager.update(application, products, products != originalProducts))
            false
        } else true
    }

    /**
     * Marks the whole product when its PLU is missing or does not parse as an Int, e.g. "00123"
     * passes as 123 while "12A" is flagged. The message text comes from the state manager.
     */
    fun checkProductPlu(product: ApplicationProduct) {
        product.errors.overall = if (product.product.plu?.toIntOrNull() == null) {
            stateManager.productNotForMarkdown
        } else null
    }

    /**
     * A single-space string is the marker for a field error with no message; null clears it.
     */
    private fun updateErrorExpirationDate(product: ApplicationProduct) {
        product.errors.expirationDate = if (product.product.expirationDate == null) " " else null
    }

    /**
     * Limits are inclusive and depend on the unit: piece-type units ST and UP accept 1 to 999, KG
     * accepts 0.1 to 999.999. For example 0.05 kg is flagged and 0.1 kg passes. Units not listed
     * in the when keep whatever error value they had before.
     */
    private fun updateErrorMarkdownQuantity(product: ApplicationProduct) {
        if (product.product.markdownQuantity == null) {
            product.errors.markdownQuantity = " "
        } else {
            when (product.product.unit) {
                ProductUnit.ST, ProductUnit.UP -> {
                    product.errors.markdownQuantity = if (product.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_ST
                        || product.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_ST
                    ) " " else null
                }
                ProductUnit.KG -> {
                    product.errors.markdownQuantity = if (product.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_KG
                        || product.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_KG
                    ) " " else null
                }
            }
        }
    }

    /**
     * Flags a missing percent or one equal to exactly 0 or 100; any other value, for example 30,
     * clears the marker.
     */
    private fun updateErrorMarkdownPercent(product: ApplicationProduct) {
        product.errors.markdownPercent = if (product.product.markdownPercent == null) {
            " "
        } else {
            if (product.product.markdownPercent == 0f || product.product.markdownPercent == MAX_PERCENT) {
                " "
            } else null
        }
    }

    private fun updateErrorNewPrice(product: ApplicationProduct) {
        product.errors.newPrice = if (product.product.newPrice == null) " " else null
    }

    private fun updateErrorCommentType(product: ApplicationProduct) {
        product.errors.commentType = if (product.product.commentType == null) " " else null
    }

    /**
     * A comment text is required only for the OTHER comment type; choosing any other type clears
     * the comment error even if the text is empty.
     */
    private fun updateErrorComment(product: ApplicationProduct) {
        product.errors.comment = if (product.product.commentType == CommentType.OTHER) {
            if (product.product.comment.isNullOrEmpty()) " " else null
        } else null
    }

    /**
     * Compares the fresh values with the stored old ones: a changed current price flags both new
     * price and percent, and a changed stock flags quantity. When the values match, these markers
     * are cleared.
     */
    fun checkIfCurrentPriceAndStockChanged(product: ApplicationProduct) {
        product.errors.newPrice =
            if (product.product.currentPrice != product.product.oldCurrentPrice) " " else null
        product.errors.markdownPercent =
            if (product.product.currentPrice != product.product.oldCurrentPrice) " " else null
        product.errors.markdownQuantity =
            if (product.product.stock != product.product.oldStock) " " else null
    }

    /**
     * For example, with old current price 90, current price 100 and a loaded new price of 80:
     * keeping 80 is flagged, while entering 75 clears the marker.
     */
    private fun checkNewPriceNotChangedIfCurrentPriceChanged(product: ApplicationProduct) {
        // Products without a loaded original, such as newly scanned ones, keep their earlier
        // newPrice error. With an original, the new price is flagged if it is missing, or if the
        // current price moved and the new price still equals the loaded one.
        originalProducts.find { it.product.plu == product.product.plu }?.let { originalProduct ->
            product.errors.newPrice =
                if (product.product.newPrice == null
                    || (product.product.currentPrice != product.product.oldCurrentPrice
                    && product.product.newPrice == originalProduct.product.newPrice)
                ) " " else null
        }
    }

    /**
     * Approval runs only after validateProducts passes and an id is known.
     */
    private fun approveApplication() {
        applicationId?.let { id ->
            launchWithError({ e ->
                if (e !is MarkdownIndigoException) {
                    throw e.addAction { approveApplication() }
                }
                // Each PLU error is written to the matching product's overall marker, and errors
                // for PLUs not in the list are ignored. The state is reposted after each error in
                // the loop, and then the wrapped throwable is rethrown with a retry action.
                e.pluErrors.forEach { error ->
                    products.find { it.product.plu == error.plu }?.let {
                        it.errors.overall = error.error
                    }
                    postUIState(
                        stateManager.update(
                            application,
                            products,
                            products != originalProducts
                        )
                    )
                }
                throw e.throwable.addAction { approveApplication() }
            }) {
                loadingHandler {
                    interactor.approveApplication(id)
                }
                postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.Approved)
            }
        }
    }

    /**
     * Looks up the scanned barcode values and appends only products whose PLU is not already in
     * the list. Because the list grows during the loop, a PLU repeated in the response is added
     * once. Only the PLU check runs on new products; an empty response posts the
     * products-not-found error instead of a state.
     */
    private fun handleScannedBarcodeList(event: MarkdownIndigoEditApplicationUIEvent.ScannedBarcodeList) {
        launchWithError({ throw it.addAction { handleScannedBarcodeList(event) } }) {
            loadingHandler {
                interactor.getProductsFromGkWithPhoto(event.barcodeList.map { it.value }.toTypedArray())
            }.let { productsFromGK ->
                if (productsFromGK.isNotEmpty()) {
                    products.let { products ->
                        productsFromGK.forEach { productFromGk ->
                            val productIndex = products.indexOfFirst { it.product.plu == productFromGk.plu }
                            if (productIndex == -1) {
                                ApplicationProduct(productFromGk).let { applicationProduct ->
                                    checkProductPlu(applicationProduct)
                                    products.add(applicationProduct)
                                }
                            }
                        }
                        this.products = products
                        postUIState(
                            stateManager.update(
                                application,
                                this.products,
                                this.products != originalProducts
                            )
                        )
                    }
                } else postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.ShowError(stateManager.productsNotFoundGK))
            }
        }
    }

    /**
     * Removes the first product with the given PLU; the state is posted even when nothing matched.
     */
    private fun handleDeleteProduct(event: MarkdownIndigoEditApplicationUIEvent.DeleteProduct) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            products.remove(product)
        }
        postUIState(stateManager.update(application, products, products != originalProducts))
    }

    /**
     * Picks the date the picker opens on: the stored expiration date if any, otherwise today at
     * start of day plus the shelf life, otherwise today at start of day. For example, a shelf life
     * of 3 DAY gives midnight three days from today. Nothing is posted if no product has the PLU.
     */
    private fun handleExpirationDateClick(event: MarkdownIndigoEditApplicationUIEvent.ExpirationDateClick) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            val expirationDate = when {
                product.product.expirationDate != null -> {
                    product.product.expirationDate!!
                }
                product.product.expirationDate == null && product.product.shelfLife != null -> {
                    LocalDateTime.now().atStartOfDay().let { now ->
                        when (product.product.shelfLife!!.unit) {
                            ShelfLifeUnit.DAY -> {
                                now.plusDays(product.product.shelfLife!!.value.toLong())
                            }
                            ShelfLifeUnit.MONTH -> {
                                now.plusMonths(product.product.shelfLife!!.value.toLong())
                            }
                            ShelfLifeUnit.YEAR -> {
                                now.plusYears(product.product.shelfLife!!.value.toLong())
                            }
                        }
                    }
                }
                else -> {
                    LocalDateTime.now().atStartOfDay()
                }
            }
            postRouteEvent(
                MarkdownIndigoEditApplicationRouteEvent.ShowExpirationDate(
                    Triple(
                        event.plu,
                        expirationDate,
                        product.product.shelfLife
                    )
                )
            )
        }
    }

    /**
     * Stores both the chosen date and the shelf life from the picker, refreshes only the
     * expiration marker and posts a partial update for that product rather than a full state.
     */
    private fun handleExpirationDateSelected(event: MarkdownIndigoEditApplicationUIEvent.ExpirationDateSelected) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            product.product.expirationDate = event.date
            product.product.shelfLife = event.shelfLife
            updateErrorExpirationDate(product)
            product.product.plu?.let { plu ->
                postUIState(
                    stateManager.updateExpirationDate(
                        plu,
                        event.date,
                        products.isNotEmpty(),
                        products != originalProducts
                    )
                )
            }
        }
    }

    /**
     * Opens the comment-type chooser only for a PLU that is in the list; the chooser data comes
     * from the state manager.
     */
    private fun handleCommentTypeClick(event: MarkdownIndigoEditApplicationUIEvent.CommentTypeClick) {
        products.firstOrNull { it.product.plu == event.plu }?.let {
            postRouteEvent(
                MarkdownIndigoEditApplicationRouteEvent.ShowComment(stateManager.getCommentTypeData(event.plu))
            )
        }
    }

    /**
     * CommentType.of may yield null for an unknown button id; the type error is then set but no
     * state is posted, because the update below needs both PLU and type.
     */
    private fun handleCommentTypeSelected(event: MarkdownIndigoEditApplicationUIEvent.CommentTypeSelected) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            product.product.commentType = CommentType.of(event.buttonId)
            updateErrorCommentType(product)

            if (product.product.plu != null && product.product.commentType != null) {
                postUIState(
                    stateManager.updateCommentType(
                        product.product.plu!!,
                        product.product.commentType!!,
                        product.product.comment,
                        products.isNotEmpty(),
                        products != originalProducts
                    )
                )
            }
        }
    }

    /**
     * Price and percent arrive together and are both taken as given, with no recalculation of one
     * from the other here. Only the footer is refreshed, so the updated markers appear on screen
     * at the next full state post.
     */
    private fun handleChangeNewPriceAndMarkdownPercent(event: MarkdownIndigoEditApplicationUIEvent.ChangeNewPriceAndMarkdownPercent) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            product.product.newPrice = event.newPrice
            product.product.markdownPercent = event.markdownPercent
            updateErrorNewPrice(product)
            updateErrorMarkdownPercent(product)
            postUIState(
                stateManager.updateFooterData(
                    products.isNotEmpty(),
                    products != originalProducts
                )
            )
        }
    }

    /**
     * Checks the new quantity against the unit limits right away, but only posts footer data.
     */
    private fun handleChangeMarkdownQuantity(event: MarkdownIndigoEditApplicationUIEvent.ChangeMarkdownQuantity) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            product.product.markdownQuantity = event.markdownQuantity
            updateErrorMarkdownQuantity(product)
            postUIState(
                stateManager.updateFooterData(
                    products.isNotEmpty(),
                    products != originalProducts
                )
            )
        }
    }

    /**
     * Stores the text and rechecks the comment marker, which matters only when the type is OTHER.
     */
    private fun handleChangeComment(event: MarkdownIndigoEditApplicationUIEvent.ChangeComment) {
        products.firstOrNull { it.product.plu == event.plu }?.let { product ->
            product.product.comment = event.comment
            updateErrorComment(product)
            postUIState(
                stateManager.updateFooterData(
                    products.isNotEmpty(),
                    products != originalProducts
                )
            )
        }
    }

    /**
     * Needs a loaded id; before Load the click is ignored.
     */
    private fun handleStepsClick() {
        applicationId?.let {
            postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.StateHistory(it))
        }
    }

    private fun handleShowDeleteDialog() {
        postRouteEvent(MarkdownIndigoEditApplicationRouteEvent.ShowDeleteDialog)
    }

    /**
     * Quantity limits are inclusive bounds used by updateErrorMarkdownQuantity; MAX_PERCENT is one
     * of the percent values rejected by updateErrorMarkdownPercent.
     */
    companion object {
        private const val MIN_MARKDOWN_QUANTITY_ST = 1f
        private const val MAX_MARKDOWN_QUANTITY_ST = 999f
        private const val MIN_MARKDOWN_QUANTITY_KG = 0.100f
        private const val MAX_MARKDOWN_QUANTITY_KG = 999.999f
        private const val MAX_PERCENT = 100f
    }
}
