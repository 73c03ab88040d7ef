/*
 * Drives the product detail screen, where a user edits a product's stacks (quantity, expiration
 * date, state) and then saves or discards the edits. Init loads the local inventory threshold,
 * subscribes to the product flow and does a separate one-shot sold-out check. Each flow emission
 * replaces both `product` and a deep-copied `originalStacks` snapshot. UI events mutate `product`
 * and push a rebuilt state through the state manager, and back navigation compares against the
 * snapshot to detect unsaved edits. Saving first validates, then compares the summed stack
 * quantity with stock, and may ask for confirmation before persisting and navigating back.
 */
package ru.x5.mrm.qualityHour.productDetail.ui

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.provider.expirationDate.ExpirationDateProvider
import ru.x5.mrm.qualityHour.productDetail.domain.ProductDetailInteractor
import ru.x5.mrm.qualityHour.productDetail.domain.model.Product
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductMovement
import ru.x5.mrm.qualityHour.productDetail.domain.model.ProductStack
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailRouteEvent
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailTab
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIEvent
import ru.x5.mrm.qualityHour.productDetail.ui.model.ProductDetailUIState
import ru.x5.mrm.qualityHour.productDetail.ui.model.QualityHourStackErrors

class ProductDetailViewModel : BaseScreenViewModel<ProductDetailUIEvent,
    ProductDetailUIState,
    ProductDetailRouteEvent,
    ProductDetailStateManager>("PRODUCT_DETAIL") {

    /**
     * Resolved from the screen's Koin scope, like `interactor`, while `expirationDateProvider`
     * comes from the global Koin context.
     */
    override fun initStateManager(): ProductDetailStateManager = scope.get()

    internal val interactor: ProductDetailInteractor by scope.inject()

    private val expirationDateProvider: ExpirationDateProvider by inject()

    /**
     * Working copy being edited, replaced on every flow emission; null until the first emission,
     * and every handler that needs it does nothing while it is null, except back navigation.
     */
    private var product: Product? = null

    /**
     * Per-stack copies taken on each emission, so in-place edits to `product`'s stacks show up as
     * a difference in `isStacksChanged` and `restoreStacks` has untouched values to return to.
     */
    private var originalStacks: List<ProductStack> = emptyList()

    private var movements: List<ProductMovement> = emptyList()

    /**
     * Percentage threshold for the quantity-versus-stock check; stays 100 until the interactor
     * returns a value, so until then any stack total below stock triggers the dialog.
     */
    private var localInventoryPercentDeviation: Float = 100f

    /**
     * Held so it can be cancelled before saving or deleting, which keeps later emissions from
     * overwriting state.
     */
    private var productSubscriptionJob: Job? = null

    /**
     * Single entry point for screen events; each branch either mutates `product` and reposts
     * state, or starts navigation or a dialog.
     */
    override fun handleUIEvent(event: ProductDetailUIEvent) {
        when (event) {
            is ProductDetailUIEvent.Init -> onInit(event)
            is ProductDetailUIEvent.BackClick -> onBackClick()
            is ProductDetailUIEvent.SaveClick -> onSaveClick()
            is ProductDetailUIEvent.StackDeleteClick -> onStackDeleteClick(event)
            is ProductDetailUIEvent.StackExpirationDateClick -> onStackExpirationDateClick(event)
            is ProductDetailUIEvent.StackQuantityChange -> onStackQuantityChange(event)
            is ProductDetailUIEvent.StackExpirationDateChange -> onStackExpirationDateChange(event)
            is ProductDetailUIEvent.StackStateChange -> onStackStateChange(event)
            is ProductDetailUIEvent.StackAddClick -> onStackAddClick()
            is ProductDetailUIEvent.StackAdd -> onStackAdd(event)
            is ProductDetailUIEvent.TabSelect -> onTabSelect(event)
            is ProductDetailUIEvent.HighlightEnd -> postUiState(stateManager.updateStackHighlight(highlightStackId = null))
        }
    }

    /**
     * The threshold load and the sold-out check run in their own coroutines, so their order
     * relative to the first product emission is not fixed.
     */
    private fun onInit(event: ProductDetailUIEvent.Init) {
        initLocalInventoryPercentage()
        subscribeOnProduct(event.productId)
        checkProductIsInStock(productId = event.productId)
    }


    private fun onTabSelect(event: ProductDetailUIEvent.TabSelect) {
        // Movements are fetched lazily on the first visit to the movements tab and cached; an
        // empty result leaves the list empty, so the next visit fetches again.
        if (event.currentTab == ProductDetailTab.MOVEMENTS && movements.isEmpty()) {
            fetchMovements()
        }
    }

    private fun fetchMovements() {
        product?.let { product ->
            launchWithError(onError = {
                postUiState(stateManager.setMovements(hasError = true))
                it
            }) {
                postUiState(stateManager.setMovements(isLoading = true))
                movements = interactor.fetchMovements(product.plu)
                postUiState(stateManager.setMovements(movements = movements, isLoading = false))
            }
        }
    }

    private fun onBackClick() {
        val product = product
        if (product == null) {
            // With no product loaded, the screen still reports a change so the previous screen
            // refreshes.
            postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = true))
            return
        }
        if (isStacksChanged()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.quitWithoutSaveTitle,
                    message = stateManager.quitWithoutSaveMessage,
                    positiveButtonText = stateManager.confirmQuit,
                    negativeButtonText = stateManager.no,
                    buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                    positiveButtonCallback = { postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = true)) }
                )
            )
        } else {
            // A product added on this device that still has no stacks is offered for deletion
            // rather than left behind empty.
            if (product.isLocallyAdded && product.stacks.isEmpty()) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.quitWithoutSaveTitle,
                        message = stateManager.quitWithoutStacksSaved,
                        positiveButtonText = stateManager.confirmQuit,
                        negativeButtonText = stateManager.cancel,
                        buttonsColor = UiMessage.ButtonsColor.NEGATIVE_SUCCESS_POSITIVE_ERROR,
                        positiveButtonCallback = {
                            launch {
                                // The subscription is cancelled before deleting so the flow
                                // doesn't push the removed product back into the screen.
                                productSubscriptionJob?.cancel()
                                interactor.deleteProduct(productId = product.id)
                                postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = true))
                            }
                        }
                    )
                )
            } else {
                postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = false))
            }
        }
    }

    private fun isStacksChanged(): Boolean {
        // Relies on list and element equality; adding, deleting or editing any stack, or a
        // reorder, makes this true.
        return product?.stacks != originalStacks
    }

    private fun onSaveClick() {
        product?.let { product ->
            val errors = validate(product)
            // Errors are shown by reposting the stacks with the error list, and nothing is saved.
            if (errors.isNotEmpty()) {
                postUiState(stateManager.updateStacks(product = product, highlightStackId = null, errors = errors))
            } else {
                processProduct(product = product)
            }
        }
    }

    private fun initLocalInventoryPercentage() {
        launch {
            // Only overwrites the default when both the params and their deviation value are
            // non-null.
            interactor.getLocalInventoryParams()?.localInventoryPercentDeviation?.let {
                localInventoryPercentDeviation = it
            }
        }
    }

    private fun processProduct(product: Product) {
        // Stacks without a quantity count as zero, for example quantities 10, null and 20 sum to
        // 30.
        val stacksQuantity = product.stacks.sumOf { it.quantity?.toDouble() ?: 0.0 }.toFloat()
        when {
            // Negative stock always asks for confirmation, and confirming also adds the product to
            // local inventory.
            product.stock < 0 -> postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.warning,
                    message = stateManager.stockIsNegative,
                    positiveButtonText = stateManager.ok,
                    negativeButtonText = stateManager.cancel,
                    positiveButtonCallback = { saveStacks(product, addToLocalInventory = true) }
                )
            )

            // Example: stacks total 30 and stock 50 gives 60%, which is below a threshold of 100,
            // so the user chooses between saving with a local inventory entry or restoring the
            // stacks.
            stacksQuantity / product.stock * 100 < localInventoryPercentDeviation -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        message = stateManager.getPercentageMessage(localInventoryPercentDeviation),
                        positiveButtonText = stateManager.continueText,
                        negativeButtonText = stateManager.restoreStacks,
                        positiveButtonCallback = { saveStacks(product, addToLocalInventory = true) },
                        negativeButtonCallback = ::restoreStacks
                    )
                )
            }
            else -> saveStacks(product, addToLocalInventory = false)
        }
    }

    private fun restoreStacks() {
        // Copies again so later edits don't alter the snapshot itself.
        product = product?.copy(stacks = originalStacks.map { it.copy() })
        product?.let {
            postUiState(stateManager.updateStacks(product = it))
        }
    }

    private fun saveStacks(product: Product, addToLocalInventory: Boolean) {
        // On failure the throwable is rethrown with an attached lambda that reruns this save with
        // the same arguments.
        launchWithError(onError = { throwable ->
            throw throwable.addAction { saveStacks(product, addToLocalInventory) }
        }) {
            // Stops product emissions during the save so they cannot reset `product` and
            // `originalStacks` mid-operation.
            productSubscriptionJob?.cancel()
            try {
                postLoadingState(true)
                interactor.saveStacks(product)
                if (addToLocalInventory) {
                    interactor.addToLocalInventory(product)
                }
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            // Navigation happens only after both interactor calls return without throwing.
            postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = true))
        }
    }

    private fun checkProductIsInStock(productId: String) {
        launch {
            val product = interactor.getProductById(productId)
            // Only an exact stock of zero with at least one stack prompts removal of all stacks.
            if (product?.stock == 0f && product.stacks.isNotEmpty()) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.soldOut,
                        message = stateManager.stacksWillBeRemoved,
                        positiveButtonText = stateManager.ok,
                        negativeButtonText = stateManager.cancel,
                        positiveButtonCallback = { deleteAllStacks(product) }
                    )
                )
            }
        }
    }

    private fun subscribeOnProduct(productId: String) {
        productSubscriptionJob?.cancel()
        // Any previous subscription is cancelled first, so a repeated Init leaves only one
        // collector running.
        productSubscriptionJob = launch {
            interactor.getProductData(productId)
                .map { product ->
                    sortStacks(product)
                }
                .collect { product ->
                    this@ProductDetailViewModel.product = product
                    // Snapshot is taken after sorting, so it matches the order of
                    // `product.stacks`.
                    originalStacks = product.stacks.map { it.copy() }
                    postUiState(stateManager.update(product = product))
                }
        }
    }

    private fun deleteAllStacks(product: Product) {
        // Same retry pattern as `saveStacks`: the failure is rethrown carrying a rerun of this
        // call.
        launchWithError(onError = { throwable ->
            throw throwable.addAction { deleteAllStacks(product) }
        }) {
            try {
                postLoadingState(true)
                interactor.deleteAllStacks(product.id)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            postRouteEvent(ProductDetailRouteEvent.Back(isProductChanged = true))
        }
    }

    private fun onStackAddClick() {
        // Opens the expiration date picker for a new stack, seeded with the product's shelf life
        // and no date; the stack is created later by the StackAdd event.
        product?.let { product ->
            postUiState(
                stateManager.updateExpirationDateParams(
                    shelfLife = product.shelfLife,
                    shelfLifePeriod = product.shelfLife?.value,
                    expirationDate = null
                )
            )
        }
    }

    private fun onStackDeleteClick(event: ProductDetailUIEvent.StackDeleteClick) {
        val stackToDelete = product?.stacks?.find { it.id == event.stackId }
        if (stackToDelete != null) {
            product?.let { product ->
                this@ProductDetailViewModel.product = product.copy(stacks = product.stacks - stackToDelete)
                postUiState(stateManager.updateStacks(product = this@ProductDetailViewModel.product!!))
            }
        }
    }

    private fun onStackAdd(event: ProductDetailUIEvent.StackAdd) {
        product?.let { product ->
            val newStackId = UUID.randomUUID().toString()
            val newStack = ProductStack(
                id = newStackId,
                isNew = true,
                itemId = product.id,
                shelfLife = null,
                state = null,
                quantity = null,
                expirationDate = null,
                daysNumberBeforeExpire = null,
                isChecked = false
            )
            // The new stack object is the same instance placed in the list, so the in-place
            // updates below apply to it.
            this@ProductDetailViewModel.product = product.copy(stacks = product.stacks + newStack)
            updateStackExpirationDate(newStack, event.expirationDate, event.shelfLife)
        }
    }

    private fun onStackExpirationDateChange(event: ProductDetailUIEvent.StackExpirationDateChange) {
        val stack = product?.stacks?.find { it.id == event.stackId }
        if (stack != null) {
            updateStackExpirationDate(stack, event.expirationDate, event.shelfLife)
        }
    }

    private fun onStackStateChange(event: ProductDetailUIEvent.StackStateChange) {
        val stack = product?.stacks?.find { it.id == event.stackId }
        if (stack != null) {
            product?.let { product ->
                stack.state = event.stackState
                postUiState(stateManager.updateStacks(product = product))
            }
        }
    }

    /**
     * Opens the date picker for an existing stack; passing `stackId` lets the result be applied to
     * that stack rather than creating a new one.
     */
    private fun onStackExpirationDateClick(event: ProductDetailUIEvent.StackExpirationDateClick) {
        val stack = product?.stacks?.find { it.id == event.stackId }
        if (stack != null) {
            postUiState(
                stateManager.updateExpirationDateParams(
                    shelfLife = stack.shelfLife,
                    shelfLifePeriod = product?.shelfLife?.value,
                    expirationDate = stack.expirationDate,
                    stackId = stack.id
                )
            )
        }
    }

    private fun onStackQuantityChange(event: ProductDetailUIEvent.StackQuantityChange) {
        val stack = product?.stacks?.find { it.id == event.stackId }
        if (stack != null) {
            product?.let { product ->
                stack.quantity = event.quantity
                postUiState(stateManager.updateStacks(product = product))
            }
        }
    }

    private fun sortStacks(product: Product): Product {
        // Stacks without a state get one derived from days before expiry and the product's
        // markdown days; stacks that already have one keep it.
        for (stack in product.stacks) {
            if (stack.state == null) {
                stack.state = expirationDateProvider.getState(
                    daysNumberBeforeExpire = stack.daysNumberBeforeExpire,
                    markdownDays = product.markdownDays
                )
            }
        }
        // `sortedBy` on a nullable key puts stacks with no day count first, then the rest in
        // ascending order, soonest expiry first.
        return product.copy(stacks = product.stacks.sortedBy { it.daysNumberBeforeExpire })
    }

    private fun updateStackExpirationDate(stack: ProductStack, expirationDate: LocalDateTime, shelfLife: ShelfLife?) {
        product?.let { product ->
            stack.expirationDate = expirationDate
            stack.shelfLife = shelfLife
            stack.daysNumberBeforeExpire =
                ChronoUnit.DAYS.between(LocalDate.now().atStartOfDay(), expirationDate).toInt()

            val state = expirationDateProvider.getState(
                daysNumberBeforeExpire = stack.daysNumberBeforeExpire,
                markdownDays = product.markdownDays
            )
            // Only an explicit false blocks markdown and turns it into NORMAL; a null flag keeps
            // the derived state.
            stack.state = if (product.isCreateMarkdownAllowed == false
                && state == ProductItemStackState.MARKDOWN
            ) {
                ProductItemStackState.NORMAL
            } else {
                state
            }

            // Highlights the edited stack until a HighlightEnd event clears it.
            postUiState(stateManager.updateStacks(product = product, highlightStackId = stack.id))
        }
    }

    /**
     * Returns one entry per stack with a missing date or quantity; an empty stack list yields no
     * errors, so saving proceeds.
     */
    private fun validate(product: Product): List<QualityHourStackErrors> {
        val errors = mutableListOf<QualityHourStackErrors>()
        product.stacks.forEach {
            val error = QualityHourStackErrors(stackId = it.id)
            if (it.expirationDate == null) {
                // A single space marks the field as erroneous without showing message text.
                error.expirationDate = " "
            }
            if (it.quantity == null) {
                error.quantity = " "
            }
            if (error.isExistsAnyError()) {
                errors += error
            }
        }
        return errors
    }
}
