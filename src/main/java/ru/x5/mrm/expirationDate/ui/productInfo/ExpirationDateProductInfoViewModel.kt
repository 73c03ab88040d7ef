/*
 * Drives the product-info screen of an expiration-date task: it turns UI events into analytics
 * events, navigation, dialogs and interactor calls that change the product's state. Init stores
 * the task and product ids and starts collecting task updates; each emission replaces the cached
 * task and product and posts a fresh UI state built by the state manager. The click handlers read
 * that cached task and product, so Init and at least one emission must come before any other
 * event. Most state-changing handlers first move the task to PROGRESS when it is NEW, PAUSE or
 * REOPENED, and they wrap the interactor work in a loading indicator.
 */
package ru.x5.mrm.expirationDate.ui.productInfo

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.ExpirationDateTaskAnalyticsEvent
import ru.x5.mrm.expirationDate.domain.ExpirationDateInteractor
import ru.x5.mrm.expirationDate.domain.ExpirationDateTask
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoRouteEvent
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoUIEvent
import ru.x5.mrm.expirationDate.ui.productInfo.model.ExpirationDateProductInfoUIState
import ru.x5.mrm.markdown.domain.createMarkdownTypedProduct
import ru.x5.mrm.markdown.domain.isSlicedProductByCategory
import ru.x5.mrm.task.common.domain.model.TaskState

/**
 * Screen view model with the "PRODUCT_INFO" screen name; analytics calls are delegated to an
 * implementation bound to the expiration-date tasks category, so every postAnalyticsEvent here is
 * reported under that category.
 */
class ExpirationDateProductInfoViewModel :
    BaseScreenViewModel<
        ExpirationDateProductInfoUIEvent,
        ExpirationDateProductInfoUIState,
        ExpirationDateProductInfoRouteEvent,
        ExpirationDateProductInfoStateManager,
        >(screenName = "PRODUCT_INFO"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.TASKS_EXPIRATION_DATE) {

    /**
     * The state manager comes from the dependency scope rather than being built here; it supplies
     * the UI state and all dialog and snackbar texts used below.
     */
    override fun initStateManager() = scope.get<ExpirationDateProductInfoStateManager>()

    private val interactor: ExpirationDateInteractor = scope.get()

    /**
     * Both lateinit fields are assigned only inside the task subscription, so touching them before
     * the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var task: ExpirationDateTask
    private lateinit var product: ExpirationDateTaskItem
    /**
     * Stay empty strings until an Init event arrives; handlers that send these ids to the
     * interactor rely on Init having run.
     */
    private var taskId = ""
    private var productId = ""

    /**
     * Routes each UI event to its handler; the when covers every event type listed, one handler
     * per type.
     */
    override fun handleUIEvent(event: ExpirationDateProductInfoUIEvent) {
        when (event) {
            is ExpirationDateProductInfoUIEvent.BackClick -> handleBackClick()
            is ExpirationDateProductInfoUIEvent.Init -> handleInit(event)
            is ExpirationDateProductInfoUIEvent.MovementsClick -> handleMovementsClick()
            is ExpirationDateProductInfoUIEvent.ProductPhotoClick -> handleProductPhotoClick()
            is ExpirationDateProductInfoUIEvent.CancelClick -> handleCancelClick()
            is ExpirationDateProductInfoUIEvent.NormalClick -> handleNormalClick()
            is ExpirationDateProductInfoUIEvent.MarkdownClick -> handleMarkdownClick()
            is ExpirationDateProductInfoUIEvent.MarkdownCreated -> handleMarkdownCreated(event)
            is ExpirationDateProductInfoUIEvent.WriteOffClick -> handleWriteOffClick()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(ExpirationDateProductInfoRouteEvent.Back)
    }

    /**
     * Analytics is posted first, then the ids are stored before subscribing, so later handlers and
     * the collector see the same ids.
     */
    private fun handleInit(event: ExpirationDateProductInfoUIEvent.Init) {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.OPEN_PRODUCT_INFO.eventName)
        taskId = event.taskId
        productId = event.productId
        subscribeOnData(taskId, productId)
    }

    private fun subscribeOnData(taskId: String, productId: String) {
        // The collection runs until the view model's scope ends, so every later task change,
        // including those caused by this screen's own interactor calls, refreshes task, product
        // and UI state.
        launch {
            interactor.subscribeOnTask(taskId).collect { taskData ->
                task = taskData
                // The product must be present in every emitted task; if it is not, the non-null
                // assertion throws and the collection stops.
                product = taskData.items.find { it.id == productId }!!
                postUiState(stateManager.update(product))
            }
        }
    }

    private fun handleMovementsClick() {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.PRODUCT_INFO_MOVEMENTS.eventName)
        // Movements are opened by PLU, not by the item id.
        postRouteEvent(ExpirationDateProductInfoRouteEvent.Movements(plu = product.plu))
    }

    private fun handleProductPhotoClick() {
        // The gallery gets a one-item list holding the full-size photo (an empty string when it is
        // null) and starts at index 0.
        postRouteEvent(ExpirationDateProductInfoRouteEvent.Gallery(listOf(product.photos.fullSize.orEmpty()), 0))
    }

    private fun handleCancelClick() {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.PRODUCT_INFO_CANCEL.eventName)
        // On failure the error gets an action that reruns this whole handler, including the
        // analytics event.
        launchWithError(
            onError = { it.addAction { handleCancelClick() } },
        ) {
            try {
                postLoadingState(true)
                // The state check uses the most recently emitted task, so a task already in
                // PROGRESS skips the state change and only the product is updated.
                if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                    interactor.changeTaskState(taskId, TaskState.PROGRESS)
                }
                // Cancel passes null as the product state, unlike the other handlers, which pass a
                // concrete stack state.
                interactor.updateProductState(taskId, productId, null)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleNormalClick() {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.PRODUCT_INFO_NORM.eventName)
        // A confirmation dialog is shown only when some stack is recommended for write-off;
        // otherwise the state changes at once.
        val hasWriteOffStack = product.stacks.any { it.recommendState == TaskItemStackState.WRITE_OFF }
        if (hasWriteOffStack) {
            // Sums the recommended quantities of write-off stacks only, counting a missing
            // quantity as zero; for stacks WRITE_OFF 2.0, WRITE_OFF null and NORM 3.0 the total is
            // 2.0.
            var quantityForWriteOff = 0.0F
            product.stacks.forEach {
                if (it.recommendState == TaskItemStackState.WRITE_OFF) {
                    quantityForWriteOff += it.recommendQuantity ?: 0.0F
                }
            }
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.getCheckExpirationWarningMessage(
                        productName = product.name,
                        productUnit = product.unit,
                        writeOffQuantity = quantityForWriteOff,
                    ),
                    buttonText = stateManager.accept,
                    action = {
                        changeProductStateToNorm()
                    },
                )
            )
        } else {
            changeProductStateToNorm()
        }
    }

    /**
     * Shared by the direct path and the dialog's accept action; its retry action calls this method
     * again, so a retry never shows the warning dialog a second time.
     */
    private fun changeProductStateToNorm() {
        launchWithError(
            onError = { it.addAction { changeProductStateToNorm() } },
        ) {
            try {
                postLoadingState(true)
                if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                    interactor.changeTaskState(taskId, TaskState.PROGRESS)
                }
                interactor.updateProductState(taskId, productId, TaskItemStackState.NORM)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleMarkdownClick() {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.PRODUCT_INFO_MARKDOWN.eventName)
        // On failure the retry action reruns this whole handler.
        launchWithError(
            onError = { it.addAction { handleMarkdownClick() } },
        ) {
            // Here the loading indicator covers only the task state change; building the product
            // and routing happen after it is turned off.
            if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                try {
                    postLoadingState(true)
                    interactor.changeTaskState(taskId, TaskState.PROGRESS)
                } finally {
                    postLoadingState(false)
                }
            }
            // Copies the task item's fields into a markdown product of the item's markdown type;
            // its restrictions decide whether routing may continue.
            val typedProduct = product.markdownProductType.createMarkdownTypedProduct(
                product.id,
                product.name,
                product.plu,
                product.categoryId,
                product.categoryName,
                null,
                false,
                product.markdownAllowed,
                product.photos,
                product.unit,
                product.alcoholSetSize,
                product.stock,
                product.regularPrice,
                product.sellingPrice,
                product.minMarkdownPrice,
                product.minRetailPrice,
                product.isAbsentInGk,
            )
            // When markdown is not allowed, only the first matching reason is shown, checked in
            // the order not found in GK, system ban, zero price, missing minimum retail price; if
            // none matches, no dialog is shown but the handler still stops.
            if (!typedProduct.markdownRestrictions.markdownAllowed()) {
                typedProduct.run {
                    when {
                        markdownRestrictions.notAllowedByNotFoundInGk -> {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    title = stateManager.productCanNotBeDiscounted,
                                    message = stateManager.getMessageProductNotFoundInGkNotAllowedForMarkdown(
                                        productPlu = product.plu,
                                        productName = product.name,
                                    ),
                                ),
                            )
                        }

                        markdownRestrictions.notAllowedBySystem -> {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    title = stateManager.productCanNotBeDiscounted,
                                    message = stateManager.getMessageProductNotAllowedForMarkdown(
                                        productPlu = product.plu,
                                        productName = product.name,
                                    ),
                                ),
                            )
                        }

                        markdownRestrictions.notAllowedByZeroPrice -> {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    title = stateManager.productCanNotBeDiscounted,
                                    message = stateManager.getMessageProductWithZeroPriceNotAllowedForMarkdown(
                                        productPlu = product.plu,
                                        productName = product.name,
                                    ),
                                ),
                            )
                        }
                        markdownRestrictions.notAllowedByWithoutMinRetailPrice -> {
                            postUiMessage(
                                UiMessage.SimpleDialog(
                                    title = stateManager.productCanNotBeDiscounted,
                                    message = stateManager.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
                                        productPlu = product.plu,
                                        productName = product.name,
                                    ),
                                ),
                            )
                        }
                    }
                }
                // Leaves the coroutine so that a product barred from markdown is never routed to
                // the markdown screens.
                return@launchWithError
            }
            // Sliced goods sold by weight need a scan before the markdown details
            if (isSlicedProductByCategory(product.categoryCode) && product.unit == ProductUnit.KG) {
                // Goes to the scan step first; all other products go straight to the markdown
                // details.
                postRouteEvent(ExpirationDateProductInfoRouteEvent.MarkdownPreDetailScan(typedProduct))
            } else {
                postRouteEvent(ExpirationDateProductInfoRouteEvent.MarkdownDetail(typedProduct))
            }
        }
    }

    /**
     * The snackbar is posted before the state update, so it appears even if the update fails, and
     * a retry, which reruns the whole handler, posts it again.
     */
    private fun handleMarkdownCreated(event: ExpirationDateProductInfoUIEvent.MarkdownCreated) {
        postUiMessage(UiMessage.SnackBar(stateManager.markdownCreated))
        launchWithError(
            onError = { it.addAction { handleMarkdownCreated(event) } },
        ) {
            try {
                postLoadingState(true)
                // Marks the product as MARKDOWN without touching the task state, unlike the other
                // handlers.
                interactor.updateProductState(taskId, product.id, TaskItemStackState.MARKDOWN)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleWriteOffClick() {
        postAnalyticsEvent(ExpirationDateTaskAnalyticsEvent.PRODUCT_INFO_WRITE_OFF.eventName)
        // The retry action reruns the whole handler, repeating both the basket addition and the
        // state update.
        launchWithError(
            onError = { it.addAction { handleWriteOffClick() } },
        ) {
            try {
                postLoadingState(true)
                if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                    interactor.changeTaskState(taskId, TaskState.PROGRESS)
                }
                // The product is added to the write-off basket before its state is set; if the
                // basket call throws, the state update is skipped.
                interactor.addProductToWriteOffBasket(product)
                interactor.updateProductState(taskId, product.id, TaskItemStackState.WRITE_OFF)
            } finally {
                postLoadingState(false)
            }
            // Sits outside the try block, so the snackbar appears only when both interactor calls
            // succeed; an exception skips it and goes to the error handler.
            postUiMessage(UiMessage.SnackBar(stateManager.productAddedToWriteOffBasket))
        }
    }
}
