/*
 * Shows one product of an expiration-date task and lets the user mark it as normal, clear its
 * state, mark it down or write it off. On its first start the component subscribes to the task
 * flow and keeps the latest task and the matching item in two lateinit fields, and each emission
 * rebuilds the UI state from that item. Every action handler reads those fields, so intents may
 * only run after the first emission that contains the product. Each action first moves the task to
 * PROGRESS if it is still NEW, PAUSE or REOPENED, then calls the product use case, logging any
 * failure and turning it into an alert dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__accept
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__pay_attention
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_сan_not_be_discounted
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.createMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.isSlicedProductByCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItemStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.AddProductToWriteOffBasketUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateProductStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProductStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent.State

internal class DefaultExpirationDateProductComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val productId: String,
    onRoute: (ExpirationDateProductComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
),
    ExpirationDateProductComponent {

    /**
     * Resolved through plain Koin injection, while the use cases below are resolved lazily from
     * the component's scope on first access.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Hooks screen lifecycle telemetry to this component's lifecycle, identified by its
        // runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val subscribeOnTaskUseCase: SubscribeOnTaskUseCase by scope.inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by scope.inject()
    private val updateProductStateUseCase: UpdateProductStateUseCase by scope.inject()
    private val addProductToWriteOffBasketUseCase: AddProductToWriteOffBasketUseCase by scope.inject()
    /**
     * Both fields stay unset until the task flow emits, and reading either one earlier throws
     * UninitializedPropertyAccessException; product is only assigned when the emitted task
     * contains productId.
     */
    private lateinit var product: ExpirationDateTaskItem
    private lateinit var task: ExpirationDateTask

    init {
        // isOneTime keeps the subscription to the first start only, so a stop and restart of the
        // lifecycle does not start a second collector on the same flow.
        doOnStart(isOneTime = true) { handleInit() }
    }

    /**
     * The when is exhaustive over Intent, so every intent goes to exactly one handler; the
     * data-carrying Back and MarkdownCreated are matched by type.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> handleBack()
            Intent.MovementsClick -> handleMovementsClick()
            Intent.ProductPhotoClick -> handleProductPhotoClick()
            Intent.CancelClick -> handleCancelClick()
            Intent.NormalClick -> handleNormalClick()
            Intent.MarkdownClick -> handleMarkdownClick()
            is Intent.MarkdownCreated -> handleMarkdownCreated(intent)
            Intent.WriteOffClick -> handleWriteOffClick()
        }
    }

    private fun handleInit() {
        subscribeOnData(taskId, productId)
    }

    private fun handleBack() {
        route(Route.Back)
    }

    private fun subscribeOnData(taskId: String, productId: String) {
        launch {
            val flow = subscribeOnTaskUseCase(taskId)
            // Collection runs until the component's coroutine scope is cancelled, so later task
            // changes, including the ones made by the handlers below, flow back into the state
            // here.
            flow.collect { expirationDateTask ->
                task = expirationDateTask
                // The task is stored even when the product is missing from it; in that case the
                // emission is skipped and product and the UI keep their previous values.
                val item = expirationDateTask.items.firstOrNull { it.id == productId } ?: return@collect
                product = item
                updateState { update(it, item) }
            }
        }
    }

    private fun handleMovementsClick() {
        route(Route.Movements(plu = product.plu))
    }

    private fun handleProductPhotoClick() {
        // The gallery always gets exactly one entry, and a missing full-size photo becomes an
        // empty string rather than an empty list.
        val photos = listOf(product.photos.photoFullSize.orEmpty())
        route(Route.Gallery(photos = photos, position = 0))
    }

    private fun handleCancelClick() {
        launch {
            // The task is moved to PROGRESS only from these three states; from any other state
            // this step is skipped and the product update runs directly.
            if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                updateState { it.copy(isLoading = true) }
                try {
                    changeTaskStateUseCase(taskId = taskId, state = TaskState.PROGRESS)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // A cancelled coroutine rethrows here, so no dialog is shown after the screen
                    // is gone; a CancellationException raised while the coroutine is still active
                    // falls through to the dialog.
                    if (t is CancellationException) coroutineContext.ensureActive()
                    showErrorDialog(t.message)
                }
                // The loading flag is cleared whether or not the state change failed, and the
                // product update below runs in both cases.
                updateState { it.copy(isLoading = false) }
            }
            try {
                // Passes null as the stack state, where the other actions pass NORM, MARKDOWN or
                // WRITE_OFF.
                updateProductStateUseCase(taskId = taskId, productId = productId, taskItemStackState = null)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(t.message)
            }
        }
    }

    private fun handleNormalClick() {
        // If the stacks recommend a write-off, the user must confirm before the product is set to
        // norm. For example, WRITE_OFF stacks of 2.0 and null plus a MARKDOWN stack of 3.0 give a
        // warning quantity of 2.0, because a null quantity counts as zero and other states are
        // ignored.
        if (product.stacks.any { it.recommendState == TaskItemStackState.WRITE_OFF }) {
            var writeOffQuantity = 0f
            product.stacks.forEach {
                if (it.recommendState == TaskItemStackState.WRITE_OFF) {
                    writeOffQuantity += it.recommendQuantity ?: 0f
                }
            }
            // The string lookups suspend, so they run inside the blocking helper because this
            // handler is not a coroutine.
            runBlocking {
                showErrorDialog(
                    message = getCheckExpirationWarningMessage(
                        product.name,
                        product.unit,
                        writeOffQuantity
                    ),
                    title = getString(Res.string.features_task_expiration_dates__pay_attention),
                    buttonText = getString(Res.string.features_task_expiration_dates__accept),
                ) {
                    // Runs only when the dialog button is pressed; dismissing the dialog in any
                    // other way leaves the product state unchanged.
                    changeProductStateToNorm()
                }
            }
        } else {
            // With no write-off recommendation, the product is set to norm with no dialog.
            changeProductStateToNorm()
        }
    }

    /**
     * This is also the confirm callback of the warning dialog, so it launches its own coroutine
     * instead of depending on the caller's context.
     */
    private fun changeProductStateToNorm() {
        launch {
            if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                updateState { it.copy(isLoading = true) }
                try {
                    changeTaskStateUseCase(taskId = taskId, state = TaskState.PROGRESS)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) coroutineContext.ensureActive()
                    showErrorDialog(t.message)
                }
                updateState { it.copy(isLoading = false) }
            }
            try {
                updateProductStateUseCase(
                    taskId = taskId,
                    productId = productId,
                    taskItemStackState = TaskItemStackState.NORM
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(t.message)
            }
        }
    }

    private fun handleMarkdownClick() {
        launch {
            if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                updateState { it.copy(isLoading = true) }
                try {
                    changeTaskStateUseCase(taskId = taskId, state = TaskState.PROGRESS)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) coroutineContext.ensureActive()
                    showErrorDialog(t.message)
                }
                updateState { it.copy(isLoading = false) }
            }
            // Maps the task item to the markdown model for its markdown product type; no barcode
            // was scanned here, so scannedBarcode is null and the CIS or alco stamp flag is false.
            val typedProduct = product.markdownProductType.createMarkdownTypedProduct(
                id = product.id,
                name = product.name,
                plu = product.plu,
                categoryId = product.categoryId,
                categoryName = product.categoryName,
                scannedBarcode = null,
                isScannedBarcodeCisOrAlcoStamp = false,
                markdownAllowed = product.markdownAllowed,
                photos = product.photos,
                unit = product.unit,
                alcoholSetSize = product.alcoholSetSize,
                stock = product.stock,
                regularPrice = product.regularPrice,
                sellingPrice = product.sellingPrice,
                minMarkdownPrice = product.minMarkdownPrice,
                minRetailPrice = product.minRetailPrice,
                notFoundInGk = product.isAbsentInGk
            )
            // Shows at most one dialog, which explains the first failing restriction; the same
            // check then decides whether to stop.
            markdownClickErrorDialog(typedProduct)
            // A product that cannot be marked down stops here, but the task may already have been
            // moved to PROGRESS above.
            if (!typedProduct.markdownRestrictions.markdownAllowed()) return@launch
            // Sliced-category products sold by weight go through a scan step before the detail
            // screen; every other product, including sliced ones in other units, opens the detail
            // screen directly.
            if (isSlicedProductByCategory(product.categoryCode) && (product.unit == ProductUnit.KG)) {
                route(Route.MarkdownPreDetailScan(typedProduct))
            } else {
                route(Route.MarkdownDetail(typedProduct))
            }
        }
    }

    private fun handleMarkdownCreated(intent: Intent.MarkdownCreated) {
        // The snackbar is posted at once, before the MARKDOWN state is saved, so it appears even
        // if the save then fails.
        postMessage(runBlocking { markdownCreatedSnackbar() })
        launch {
            updateState { it.copy(isLoading = true) }
            try {
                updateProductStateUseCase(
                    taskId = taskId,
                    productId = product.id,
                    taskItemStackState = TaskItemStackState.MARKDOWN
                )
                // The loading flag is cleared on both the success and the failure path, because
                // the catch block clears it too.
                updateState { it.copy(isLoading = false) }
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                updateState { it.copy(isLoading = false) }
                showErrorDialog(t.message)
            }
        }
    }

    /**
     * Unlike the other actions, this handler does two writes in a fixed order: it adds the item to
     * the write-off basket and then sets the product state to WRITE_OFF.
     */
    private fun handleWriteOffClick() {
        launch {
            if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                updateState { it.copy(isLoading = true) }
                try {
                    changeTaskStateUseCase(taskId = taskId, state = TaskState.PROGRESS)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) coroutineContext.ensureActive()
                    showErrorDialog(t.message)
                }
                updateState { it.copy(isLoading = false) }
            }
            try {
                // A failure here shows a dialog but does not stop the state update below.
                addProductToWriteOffBasketUseCase(product)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(t.message)
            }
            try {
                updateProductStateUseCase(
                    taskId = taskId,
                    productId = product.id,
                    taskItemStackState = TaskItemStackState.WRITE_OFF
                )
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                showErrorDialog(t.message)
            }
            // Posted after both writes, whether or not they failed.
            postMessage(runBlocking { writeOffSnackbar() })
        }
    }

    /**
     * Builds the screen state from one task item; the regular price is kept only when it differs
     * from the selling price, so a price of 100 against a selling price of 100 becomes null.
     */
    private fun update(state: State, product: ExpirationDateTaskItem): State {
        return state.copy(
            product = UiExpirationDateProduct(
                id = product.id,
                name = product.name,
                plu = product.plu,
                photoUrl = product.photos.photoThumbnail,
                categoryName = product.categoryName,
                stock = product.stock,
                unit = product.unit,
                sellingPrice = product.sellingPrice,
                regularPrice = product.regularPrice?.takeIf { it != product.sellingPrice },
                markdownUntil = product.markdownUntil,
                isMarkdownDone = product.isMarkdownDone,
                isWriteOffDone = product.isWriteOffDone,
                recommendMarkdown = countStackQuantities(
                    product.stacks.filter { it.recommendState == TaskItemStackState.MARKDOWN }
                ),
                recommendWriteOff = countStackQuantities(
                    product.stacks.filter { it.recommendState == TaskItemStackState.WRITE_OFF }
                ),
                state = product.state,
            ),
            stacks = product.stacks.map {
                // Stacks are shown oldest expiry first, and each stack takes its unit from the
                // product.
                UiExpirationDateProductStack(
                    id = it.id,
                    expirationDate = it.dateExpire,
                    quantity = it.recommendQuantity,
                    unit = product.unit,
                    state = it.recommendState
                )
            }.sortedBy { it.expirationDate },
        )
    }

    // Returns null when none of the stacks has a recommended quantity.
    private fun countStackQuantities(stacks: List<ExpirationDateTaskItemStack>): Float? {
        // Starts as null, and the first non-null quantity turns it into a number. For example,
        // quantities of 1.5, null and 2.0 give 3.5, while an empty list or only nulls gives null.
        var totalQuantity: Float? = null
        stacks.forEach { stack ->
            if (stack.recommendQuantity != null) {
                // The !! cannot fail because the null check on the line above reads the same
                // property.
                totalQuantity = (totalQuantity ?: 0f) + stack.recommendQuantity!!
            }
        }
        return totalQuantity
    }

    /**
     * Checks restrictions in a fixed order (not found in GK, system, zero price, no minimum retail
     * price) and shows the first one that applies. If markdown is not allowed but none of these
     * flags is set, no dialog appears and the caller still stops.
     */
    private suspend fun markdownClickErrorDialog(markdownTypedProduct: MarkdownTypedProduct) {
        if (!markdownTypedProduct.markdownRestrictions.markdownAllowed()) {
            val plu = markdownTypedProduct.product.plu
            val productName = markdownTypedProduct.product.name
            val title = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
            when {
                markdownTypedProduct.markdownRestrictions.notAllowedByNotFoundInGk ->
                    showErrorDialog(message = getMessageProductNotFoundInGkNotAllowedForMarkdown(plu, productName), title = title)
                markdownTypedProduct.markdownRestrictions.notAllowedBySystem ->
                    showErrorDialog(message = getMessageProductNotAllowedForMarkdown(plu, productName), title = title)
                markdownTypedProduct.markdownRestrictions.notAllowedByZeroPrice ->
                    showErrorDialog(message = getMessageProductWithZeroPriceNotAllowedForMarkdown(plu, productName), title = title)
                markdownTypedProduct.markdownRestrictions.notAllowedByWithoutMinRetailPrice ->
                    showErrorDialog(message = getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(plu, productName), title = title)
            }
        }
    }

    /**
     * Each wrapper calls the package-level function of the same name; the full qualification is
     * needed because an unqualified call inside the class would resolve to this member and call
     * itself.
     */
    private fun getMessageProductNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String =
        runBlocking { ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getMessageProductNotAllowedForMarkdown(productPlu, productName) }

    private fun getMessageProductWithZeroPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String =
        runBlocking { ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu, productName) }

    private fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String =
        runBlocking { ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu, productName) }

    private fun getMessageProductNotFoundInGkNotAllowedForMarkdown(
        productPlu: String,
        productName: String
    ): String =
        runBlocking { ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getMessageProductNotFoundInGkNotAllowedForMarkdown(productPlu, productName) }

    /**
     * Argument order differs between this wrapper and the package-level function, so the call uses
     * named arguments.
     */
    private fun getCheckExpirationWarningMessage(
        productName: String,
        productUnit: ProductUnit,
        writeOffQuantity: Float
    ): String {
        return runBlocking {
            ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.getCheckExpirationWarningMessage(
                productUnit = productUnit,
                writeOffQuantity = writeOffQuantity,
                productName = productName
            )
        }
    }

    /**
     * Used for failure messages, restriction messages and the write-off warning alike; the
     * optional title and button text go to errorDialogAlert unchanged, and the callback is
     * attached only to the dialog's button.
     */
    private fun showErrorDialog(
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null
    ) {
        // The alert config is built inside the blocking helper, because errorDialogAlert suspends
        // and callers on non-coroutine paths also use this method.
        showDialog(
            dialog = Dialog.Alert(
                config = runBlocking {
                    errorDialogAlert(
                        title = title,
                        message = message,
                        buttonText = buttonText,
                    )
                },
                onButtonClicked = onButtonClicked
            )
        )
    }
}
