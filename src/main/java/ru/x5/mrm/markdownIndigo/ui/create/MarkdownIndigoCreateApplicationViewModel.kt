/*
 * Runs the screen where a user builds a markdown application from a list of products and then
 * creates it, or creates and approves it, through the interactor. UI events come in through
 * handleUIEvent and change the shared mutable products list. That list is filled by handleLoad,
 * grown by scanning, edited one field at a time and checked by validateProducts. Each interactor
 * call turns the loading state on before the call and off after it, on both the success and
 * failure paths. Dialogs, errors and leaving the screen are requested through route events, not UI
 * state.
 */
package ru.x5.mrm.markdownIndigo.ui.create

import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicInteger

import org.koin.core.component.inject

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.atStartOfDay
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.markdownIndigo.domain.CommentType
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.exception.MarkdownIndigoException
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationRouteEvent
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationUIEvent
import ru.x5.mrm.markdownIndigo.ui.create.model.MarkdownIndigoCreateApplicationUIState
import ru.x5.mrm.markdownIndigo.ui.model.ApplicationProduct
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Holds the editable products and the id of a sent application. Every handler that reads products
 * needs handleLoad to have run with non-null creationParameters first; otherwise the lateinit
 * property throws on access.
 */
class MarkdownIndigoCreateApplicationViewModel(
    stateManager: MarkdownIndigoCreateApplicationStateManager,
    private val interactor: MarkdownIndigoInteractor,
) : BaseViewModel<MarkdownIndigoCreateApplicationUIEvent, MarkdownIndigoCreateApplicationUIState,
        MarkdownIndigoCreateApplicationRouteEvent, MarkdownIndigoCreateApplicationStateManager>(
    stateManager
) {

    /**
     * Taken from the creation parameters in handleLoad and passed unchanged in the Created and
     * Send route events.
     */
    private var openApplicationListAfterComplete: Boolean = false

    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Each entry pairs a product with its per-field error slots, and handlers find entries by plu
     * with firstOrNull. Scanning never adds a second entry with the same plu, but entries that
     * came from handleLoad are not checked for duplicates.
     */
    private lateinit var products: MutableList<ApplicationProduct>
    /**
     * Starts at -1, meaning no application has been created yet; sendApplication stores the
     * created id here so later retries skip creation.
     */
    private val applicationId = AtomicInteger(-1)

    /**
     * Dispatches each event to one private handler; the when lists every event type handled here.
     */
    override fun handleUIEvent(event: MarkdownIndigoCreateApplicationUIEvent) {
        when (event) {
            is MarkdownIndigoCreateApplicationUIEvent.Load -> handleLoad(event)
            is MarkdownIndigoCreateApplicationUIEvent.Scan -> handleScan()
            is MarkdownIndigoCreateApplicationUIEvent.Create -> handleCreate()
            is MarkdownIndigoCreateApplicationUIEvent.ScannedBarcodeList -> handleScannedBarcodeList(event)
            is MarkdownIndigoCreateApplicationUIEvent.DeleteProduct -> handleDeleteProduct(event)
            is MarkdownIndigoCreateApplicationUIEvent.ExpirationDateClick -> handleExpirationDateClick(event)
            is MarkdownIndigoCreateApplicationUIEvent.ExpirationDateSelected -> handleExpirationDateSelected(event)
            is MarkdownIndigoCreateApplicationUIEvent.CommentTypeClick -> handleCommentTypeClick(event)
            is MarkdownIndigoCreateApplicationUIEvent.CommentTypeSelected -> handleCommentTypeSelected(event)
            is MarkdownIndigoCreateApplicationUIEvent.ChangeNewPriceAndMarkdownPercent -> handleChangeNewPriceAndMarkdownPercent(event)
            is MarkdownIndigoCreateApplicationUIEvent.ChangeMarkdownQuantity -> handleChangeMarkdownQuantity(event)
            is MarkdownIndigoCreateApplicationUIEvent.ChangeComment -> handleChangeComment(event)
            is MarkdownIndigoCreateApplicationUIEvent.Send -> handleSend()
        }
    }

    /**
     * If creationParameters is null, nothing is loaded and products stays uninitialized.
     */
    private fun handleLoad(event: MarkdownIndigoCreateApplicationUIEvent.Load) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.PRODUCT_CARD)
        event.creationParameters?.let { creationParameters ->
            openApplicationListAfterComplete =  creationParameters.openApplicationListAfterComplete
            // On failure the throwable is rethrown with an attached block that calls handleLoad
            // again with the same event.
            launchWithError(
                onError = { throwable ->
                    throw throwable.addAction {
                        handleLoad(event)
                    }
                }
            ) {
                // The loading flag is cleared in the catch before rethrowing, so a failed load
                // does not leave the spinner on.
                val loadedMarkdownProducts = try {
                    postUIState(stateManager.createLoadingState(true))

                    val markdownApplicationProducts = MarkdownIndigoApplicationProductsMapper(creationParameters)
                    interactor.addPhotos(markdownApplicationProducts)
                } catch (ex: Throwable) {
                    postUIState(stateManager.createLoadingState(false))
                    throw ex
                }

                postUIState(stateManager.createLoadingState(false))
                userActionsLogger.send(
                    UserActionEvent(
                        UserActionEventLevel.INFO,
                        UserAction.MARKDOWN_APPLICATION_CLICK,
                        UserActionEventType.SUCCESS
                    )
                )

                // Replaces any earlier list, then gives each product an overall error if its plu
                // is not numeric, before the first UI update.
                products = loadedMarkdownProducts.map { ApplicationProduct(it) }.toMutableList()
                products.forEach(::checkProductPlu)
                postUIState(stateManager.update(products))
            }
        }
    }

    private fun handleScan() {
        postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.Scan)
    }

    private fun handleCreate() {
        // Create only saves the application, while Send saves and approves it; both run the same
        // full validation first.
        if (validateProducts()) {
            createApplication()
        }
    }

    private fun handleSend() {
        if (validateProducts()) {
            sendApplication()
        }
    }

    /**
     * Runs every check on every product before deciding, so all invalid fields are flagged
     * together rather than one at a time. UI state is posted only when something fails; on success
     * the caller's interactor call posts its own states.
     */
    private fun validateProducts(): Boolean {
        products.forEach { applicationProduct ->
            checkProductPlu(applicationProduct)
            updateErrorExpirationDate(applicationProduct)
            updateErrorMarkdownQuantity(applicationProduct)
            updateErrorMarkdownPercent(applicationProduct)
            updateErrorNewPrice(applicationProduct)
            updateErrorCommentType(applicationProduct)
            updateErrorComment(applicationProduct)
        }

        if (products.any { it.errors.isExistsAnyError() }) {
            postUIState(stateManager.update(products))
            return false
        }

        return true
    }

    /**
     * The plu must parse as an Int: "00123" passes, while "12A" or a null plu sets the overall
     * error to productNotForMarkdown. Because validateProducts calls this again, it also replaces
     * any overall error that processError took from the server.
     */
    private fun checkProductPlu(applicationProduct: ApplicationProduct) {
        applicationProduct.errors.overall = if (applicationProduct.product.plu?.toIntOrNull() != null) {
            null
        } else {
            stateManager.productNotForMarkdown
        }
    }

    /**
     * Each error field uses null for valid and a one-space string to flag the field, so no message
     * text is shown.
     */
    private fun updateErrorExpirationDate(applicationProduct: ApplicationProduct) {
        applicationProduct.errors.expirationDate = if (applicationProduct.product.expirationDate != null) {
            null
        } else {
            " "
        }
    }

    /**
     * Bounds depend on the unit: for ST or UP, 0.5 is flagged and 1 through 999 pass; for KG, 0.1
     * through 999.999 pass, so 0.05 is flagged. A null quantity is always flagged. For a unit
     * other than those three, the existing error is left as it was.
     */
    private fun updateErrorMarkdownQuantity(applicationProduct: ApplicationProduct) {
        when {
            applicationProduct.product.markdownQuantity != null -> {
                when (applicationProduct.product.unit) {
                    ProductUnit.ST, ProductUnit.UP -> {
                        applicationProduct.errors.markdownQuantity = if (
                            applicationProduct.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_ST ||
                            applicationProduct.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_ST
                        ) {
                            " "
                        } else {
                            null
                        }
                    }
                    ProductUnit.KG -> {
                        applicationProduct.errors.markdownQuantity = if (
                            applicationProduct.product.markdownQuantity!! < MIN_MARKDOWN_QUANTITY_KG ||
                            applicationProduct.product.markdownQuantity!! > MAX_MARKDOWN_QUANTITY_KG
                        ) {
                            " "
                        } else {
                            null
                        }
                    }
                }
            }
            else -> {
                applicationProduct.errors.markdownQuantity = " "
            }
        }
    }

    private fun updateErrorMarkdownPercent(applicationProduct: ApplicationProduct) {
        when {
            // Only 0 and exactly 100 percent are rejected here; a null percent is also flagged.
            applicationProduct.product.markdownPercent != null -> {
                applicationProduct.errors.markdownPercent = if (
                    applicationProduct.product.markdownPercent != 0f &&
                    applicationProduct.product.markdownPercent != MAX_PERCENT
                ) {
                    null
                } else {
                    " "
                }
            }
            else -> {
                applicationProduct.errors.markdownPercent = " "
            }
        }
    }

    private fun updateErrorNewPrice(applicationProduct: ApplicationProduct) {
        applicationProduct.errors.newPrice = if (applicationProduct.product.newPrice != null) {
            null
        } else {
            " "
        }
    }

    private fun updateErrorCommentType(applicationProduct: ApplicationProduct) {
        applicationProduct.errors.commentType = if (applicationProduct.product.commentType != null) {
            null
        } else {
            " "
        }
    }

    /**
     * A comment is required only when the comment type is OTHER. An empty string counts as
     * missing.
     */
    private fun updateErrorComment(applicationProduct: ApplicationProduct) {
        applicationProduct.errors.comment = when {
            applicationProduct.product.commentType == CommentType.OTHER &&
                    applicationProduct.product.comment.isNullOrEmpty() -> " "
            else -> null
        }
    }

    /**
     * On failure the throwable is rethrown with a block that calls createApplication again, which
     * sends the whole product list again.
     */
    private fun createApplication() {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction {
                    createApplication()
                }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))

                interactor.createApplication(products.map { it.product })
            } catch (ex: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw ex
            }

            postUIState(stateManager.createLoadingState(false))
            postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.Created(openApplicationListAfterComplete))
        }
    }

    /**
     * Unlike the other handlers, this one sends errors to processError, which returns the
     * throwable instead of throwing it.
     */
    private fun sendApplication() {
        launchWithError(
            onError = { throwable ->
                processError(throwable)
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))

                // The application is created only once; repeated attempts only approve it.
                if (applicationId.get() == -1) {
                    val appId = interactor.createApplication(products.map { it.product })
                    applicationId.set(appId)

                    interactor.approveApplication(appId)
                } else {
                    interactor.approveApplication(applicationId.get())
                }
            } catch (ex: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw ex
            }

            postUIState(stateManager.createLoadingState(false))
            postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.Send(openApplicationListAfterComplete))
        }
    }

    /**
     * For a MarkdownIndigoException, each per-plu server error is copied into the overall error of
     * the first product with that plu, and UI state is posted once for each such error. Plus that
     * are not in the list are ignored. The wrapped inner throwable is returned with a block that
     * retries sendApplication; any other error gets the same block directly.
     */
    private fun processError(error: Throwable): Throwable {
        return if (error is MarkdownIndigoException) {
            error.pluErrors.forEach { pluError ->
                products.firstOrNull { it.product.plu == pluError.plu }?.errors?.overall = pluError.error
                postUIState(stateManager.update(products))
            }
            error.throwable.addAction {
                sendApplication()
            }
        } else {
            error.addAction {
                sendApplication()
            }
        }
    }

    /**
     * Asks the interactor for the scanned barcodes' products with photos. Only products whose plu
     * is not already in the list are added, and only their plu is checked on the way in.
     */
    private fun handleScannedBarcodeList(event: MarkdownIndigoCreateApplicationUIEvent.ScannedBarcodeList) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction {
                    handleScannedBarcodeList(event)
                }
            }
        ) {
            val gkProducts = try {
                postUIState(stateManager.createLoadingState(true))

                interactor.getProductsFromGkWithPhoto(
                    event.barcodeList.map { it.value }.toTypedArray())
            } catch (ex: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                throw ex
            }

            postUIState(stateManager.createLoadingState(false))

            // An empty result is shown as an error route event and leaves the list unchanged.
            if (gkProducts.isNotEmpty()) {
                gkProducts.forEach { product ->
                    if (products.indexOfFirst { it.product.plu == product.plu } == -1) {
                        val applyProduct =  ApplicationProduct(product)
                        checkProductPlu(applyProduct)
                        products.add(applyProduct)
                    }
                }

                postUIState(stateManager.update(products))
            } else {
                postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.ShowError(stateManager.productsNotFoundGK))
            }
        }
    }

    /**
     * Removes only the first entry with the given plu. UI state is posted even when nothing
     * matched.
     */
    private fun handleDeleteProduct(event: MarkdownIndigoCreateApplicationUIEvent.DeleteProduct) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let {
            products.remove(it)
        }

        postUIState(stateManager.update(products))
    }

    /**
     * Picks the date to open the picker with. An existing expiration date is used first. Failing
     * that, today at start of day plus the shelf life is used; for example, a 3 DAY shelf life
     * gives today 00:00 plus 3 days. With neither, today at start of day is used. The plu, date
     * and shelf life go to the dialog together as a Triple.
     */
    private fun handleExpirationDateClick(event: MarkdownIndigoCreateApplicationUIEvent.ExpirationDateClick) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            val date = when {
                applicationProduct.product.expirationDate != null -> {
                    applicationProduct.product.expirationDate!!
                }
                applicationProduct.product.expirationDate == null && applicationProduct.product.shelfLife != null -> {
                    val nowAtStartOfDay = LocalDateTime.now().atStartOfDay()
                    when (applicationProduct.product.shelfLife!!.unit) {
                        ShelfLifeUnit.DAY -> nowAtStartOfDay.plusDays(applicationProduct.product.shelfLife!!.value.toLong())
                        ShelfLifeUnit.MONTH -> nowAtStartOfDay.plusMonths(applicationProduct.product.shelfLife!!.value.toLong())
                        ShelfLifeUnit.YEAR -> nowAtStartOfDay.plusYears(applicationProduct.product.shelfLife!!.value.toLong())
                    }
                }
                else -> {
                    LocalDateTime.now().atStartOfDay()
                }
            }

            postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.ShowExpirationDate(
                Triple(event.plu, date, applicationProduct.product.shelfLife))
            )
        }
    }

    /**
     * Saves both the picked date and the shelf life returned by the dialog, clears or sets the
     * date error, and posts an update for that one product only when its plu is non-null.
     */
    private fun handleExpirationDateSelected(event: MarkdownIndigoCreateApplicationUIEvent.ExpirationDateSelected) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            routing.product.expirationDate = event.date
            routing.product.shelfLife = event.shelfLife
            updateErrorExpirationDate(applicationProduct)
            applicationProduct.product.plu?.let {
                postUIState(
                    stateManager.updateExpirationDate(it, event.date)
                )
            }
        }
    }

    /**
     * Opens the comment-type dialog only when a product with this plu exists; its content comes
     * from the state manager.
     */
    private fun handleCommentTypeClick(event: MarkdownIndigoCreateApplicationUIEvent.CommentTypeClick) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            postRouteEvent(MarkdownIndigoCreateApplicationRouteEvent.ShowCommentType(
                stateManager.getCommentTypeDialogData(event.plu)))
        }
    }

    /**
     * Only the comment-type error is recomputed here. The comment error, which depends on the type
     * being OTHER, is not rechecked until validateProducts runs.
     */
    private fun handleCommentTypeSelected(event: MarkdownIndigoCreateApplicationUIEvent.CommentTypeSelected) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            applicationProduct.product.commentType = CommentType.of(event.buttonId)
            updateErrorCommentType(applicationProduct)
            if (applicationProduct.product.plu != null && applicationProduct.product.commentType != null) {
                postUIState(stateManager.updateCommentType(
                    applicationProduct.product.plu!!,
                    applicationProduct.product.commentType!!,
                    applicationProduct.product.comment)
                )
            }
        }
    }

    /**
     * Stores both values and recomputes their errors but posts no UI state. The new flags reach
     * the screen with the next stateManager.update, for example from a failed validateProducts.
     */
    private fun handleChangeNewPriceAndMarkdownPercent(event: MarkdownIndigoCreateApplicationUIEvent.ChangeNewPriceAndMarkdownPercent) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            routing.product.newPrice = event.newPrice
            routing.product.markdownPercent = event.markdownPercent
            updateErrorNewPrice(applicationProduct)
            updateErrorMarkdownPercent(applicationProduct)
        }
    }

    /**
     * Rechecks the quantity against the bounds for the product's unit right away. As with price,
     * no UI state is posted here.
     */
    private fun handleChangeMarkdownQuantity(event: MarkdownIndigoCreateApplicationUIEvent.ChangeMarkdownQuantity) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            routing.product.markdownQuantity = event.markdownQuantity
            updateErrorMarkdownQuantity(applicationProduct)
        }
    }

    /**
     * Rechecks only the comment error, which matters only when the comment type is OTHER.
     */
    private fun handleChangeComment(event: MarkdownIndigoCreateApplicationUIEvent.ChangeComment) {
        val applicationProduct = products.firstOrNull { it.product.plu == event.plu }
        applicationProduct?.let { routing ->
            routing.product.comment = event.comment
            updateErrorComment(applicationProduct)
        }
    }

    companion object {
        /**
         * Weight products (KG) allow fractions down to 0.1 and up to 999.999.
         */
        private const val MIN_MARKDOWN_QUANTITY_KG = 0.1f
        private const val MAX_MARKDOWN_QUANTITY_KG = 999.999f
        /**
         * Piece products (ST or UP) must be between 1 and 999 inclusive.
         */
        private const val MIN_MARKDOWN_QUANTITY_ST = 1f
        private const val MAX_MARKDOWN_QUANTITY_ST = 999f
        /**
         * A markdown of exactly this percent is rejected in updateErrorMarkdownPercent.
         */
        private const val MAX_PERCENT = 100f
    }
}
