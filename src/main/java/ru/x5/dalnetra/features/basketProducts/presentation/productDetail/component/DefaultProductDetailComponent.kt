/*
 * Drives the product detail screen of a basket: when the lifecycle starts, it maps the basket item
 * given to the constructor into UI state, then turns user intents into routes or use-case calls.
 * Each data call runs through launchWithErrorLoading, which raises isLoading, runs the block,
 * lowers the flag again in a finally and passes failures to launchWithError with a snackbar retry
 * that repeats the same call. Delete, save and sum need userBasketId and the item's plu and end by
 * routing Back; printing also needs the detailProduct that only handleInit puts into state.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_are_you_sure
import aura.features.basketproducts.presentation.generated.resources.feature_basket_cancel
import aura.features.basketproducts.presentation.generated.resources.feature_basket_delete
import aura.features.basketproducts.presentation.generated.resources.feature_basket_product_removed_from_basket_products
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import aura.features.basketproducts.presentation.generated.resources.feature_basket_price_tag_added_to_print_queue
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper.ProductDetailMapper
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.basketProducts.domain.model.DetailProduct
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToQueuePrintUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.domain.useCase.UpdateProductInBasketUseCase
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.ProductDetailData
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.UiDetailProduct
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

/**
 * userBasketId and extendedBasketItem are nullable vars; every handler reads them again and
 * quietly stops when either one is null.
 */
class DefaultProductDetailComponent(
    componentContext: ComponentContext,
    onRoute: (ProductDetailComponent.Route) -> Unit,
    private var userBasketId: Long? = null,
    private var extendedBasketItem: ExtendedBasketItem? = null,
    private val productDetailData: ProductDetailData
) : DefaultScreenMviComponent<
        ProductDetailComponent.Intent,
        ProductDetailComponent.State,
        ProductDetailComponent.Effect,
        ProductDetailComponent.Route>(
    componentContext = componentContext,
    initialState = ProductDetailComponent.State(),
    onRoute = onRoute
), ProductDetailComponent, CoroutineScopeComponent {

    /**
     * Koin's inject() delegate resolves this lazily, on first access, which happens right away in
     * init.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        
        // Load the product once the screen is started
        lifecycle.doOnStart {
            // If either constructor value is null, the callback returns, handleInit never runs and
            // detailProduct stays empty in state, so print requests end without effect.
            val basketId = userBasketId ?: return@doOnStart
            val basketItem = extendedBasketItem ?: return@doOnStart
            handleInit(basketId, basketItem)
        }
    }

    /**
     * Back and PhotoClick route at once; the rest launch coroutines. Edit and Save go to the same
     * handleSave, so they only differ upstream; Sum goes to handleSum.
     */
    override fun handleIntent(intent: ProductDetailComponent.Intent) {
        when (intent) {
            is ProductDetailComponent.Intent.Back -> route(ProductDetailComponent.Route.Back)
            is ProductDetailComponent.Intent.PhotoClick -> route(
                ProductDetailComponent.Route.PhotoClick(intent.fullSizePhoto, intent.position)
            )
            is ProductDetailComponent.Intent.DeleteProductClick -> handleDeleteProduct()
            is ProductDetailComponent.Intent.AddPrintQueueClick -> handleAddPrintQueue()
            is ProductDetailComponent.Intent.Edit -> handleSave(intent.value)
            is ProductDetailComponent.Intent.Save -> handleSave(intent.value)
            is ProductDetailComponent.Intent.Sum -> handleSum(intent.value)
        }
    }

    private fun handleDeleteProduct() {
        // A coroutine is needed because compose resources' getString is a suspend call; the dialog
        // is built only after all four strings are loaded.
        launch {
            // Nothing is deleted here: deleteProduct runs only from the positive button, and the
            // cancel button leaves the basket as it is.
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        title = getString(Res.string.feature_basket_are_you_sure),
                        message = getString(Res.string.feature_basket_product_removed_from_basket_products),
                        positiveButtonText = getString(Res.string.feature_basket_delete),
                        negativeButtonText = getString(Res.string.feature_basket_cancel)
                    ),
                    onPositiveButtonClicked = { deleteProduct()}
                )
            )
        }
    }

    private val deleteProductInBasketUseCase: DeleteProductInBasketUseCase by scope.inject()

    private fun deleteProduct(): Unit =
        launchWithErrorLoading(
            showErrorConfig = ShowErrorConfig.SnackbarRetry { deleteProduct() }
        ) {
            // If the id or plu is missing, the block ends quietly and the screen stays. The
            // loading flag is still cleared by the wrapper.
            val id = userBasketId ?: return@launchWithErrorLoading
            val plu = extendedBasketItem?.plu ?: return@launchWithErrorLoading
            // Back is routed only when the use case returns; if it throws, the block stops, the
            // screen stays and the retry reruns all of deleteProduct, null checks included.
            deleteProductInBasketUseCase.invoke(id, plu)
            route(ProductDetailComponent.Route.Back)
        }

    private val addProductToQueuePrintUseCase: AddProductToQueuePrintUseCase by scope.inject()

    private fun handleAddPrintQueue(): Unit = launchWithErrorLoading(
        showErrorConfig = ShowErrorConfig.SnackbarRetry { handleAddPrintQueue() }
    ) {
        val item = extendedBasketItem ?: return@launchWithErrorLoading
        // detailProduct is set only by handleInit, so a print tap before the load finishes does
        // nothing and shows no message.
        val product = state.value.detailProduct ?: return@launchWithErrorLoading
        // plu and photo come from the constructor item and the name from mapped UI state; the
        // snackbar is posted only if the use case returns without throwing.
        addProductToQueuePrintUseCase(item.plu, product.name, item.photo)
        postMessage(SnackbarMessage(getString(Res.string.feature_basket_price_tag_added_to_print_queue)))
    }

    private fun handleSave(counted: Float): Unit =
        launchWithErrorLoading(
            showErrorConfig = ShowErrorConfig.SnackbarRetry { handleSave(counted) }
        ) {
            val id = userBasketId ?: return@launchWithErrorLoading
            val plu = extendedBasketItem?.plu ?: return@launchWithErrorLoading
            // Save and Edit both set the counted quantity; handleSum adds it to the current one.
            updateProductInBasketUseCase(id, plu, counted.toString().toDouble())
            route(ProductDetailComponent.Route.Back)
        }

    private fun handleSum(counted: Float): Unit =
        launchWithErrorLoading(
            showErrorConfig = ShowErrorConfig.SnackbarRetry { handleSum(counted) }
        ) {
            val id = userBasketId ?: return@launchWithErrorLoading
            val plu = extendedBasketItem?.plu ?: return@launchWithErrorLoading
            // Adds to the quantity held in state, or to 0.0 if nothing is loaded: counted 2.5f
            // with quantity 3.0 gives 5.5. The same string conversion as in handleSave keeps 0.1f
            // from becoming 0.10000000149011612.
            val sum = counted.toString().toDouble() + (state.value.detailProduct?.quantity ?: 0.0)
            updateProductInBasketUseCase(id, plu, sum)
            route(ProductDetailComponent.Route.Back)
        }

    private val updateProductInBasketUseCase: UpdateProductInBasketUseCase by scope.inject()

    private fun handleInit(userBasketId: Long, extendedBasketItem: ExtendedBasketItem): Unit =
        launchWithErrorLoading(
            showErrorConfig = ShowErrorConfig.SnackbarRetry {
                // The retry captures the arguments rather than the fields, so a retried load maps
                // the same item again.
                handleInit(userBasketId, extendedBasketItem)
            }
        ) {
            // When called from doOnStart, these writes store the same values the fields already
            // hold, since the arguments were read from them.
            this@DefaultProductDetailComponent.extendedBasketItem = extendedBasketItem
            this@DefaultProductDetailComponent.userBasketId = userBasketId

            updateState {
                // ProductDetailMapper turns the item into a DetailProduct, and updateProduct
                // copies it into UiDetailProduct, while copy keeps the other State fields,
                // isLoading included.
                it.updateProduct(ProductDetailMapper(extendedBasketItem))
            }
        }

    /**
     * This maps DetailProduct fields one to one to UiDetailProduct.
     */
    fun ProductDetailComponent.State.updateProduct(
        detailProduct: DetailProduct
    ): ProductDetailComponent.State = copy(
        detailProduct = UiDetailProduct(
            plu = detailProduct.plu,
            quantity = detailProduct.quantity,
            enRoute = detailProduct.enRoute,
            soldToday = detailProduct.soldToday,
            unit = detailProduct.unit,
            checkoutPrice = detailProduct.checkoutPrice,
            oldPrice = detailProduct.oldPrice,
            name = detailProduct.name,
            presentationStock = detailProduct.presentationStock,
            producer = detailProduct.producer,
            photo = detailProduct.photo,
            lastSellDate = detailProduct.lastSellDate,
            expectedShipDate = detailProduct.expectedShipDate,
            lastShipDate = detailProduct.lastShipDate,
            stock = detailProduct.stock,
            fullSizePhoto = detailProduct.fullSizePhoto
        )
    )

    /**
     * Применение комбо ошибка + загрузка В блоке UseCase (сетевой запрос)
     *
     * @param showErrorConfig - конфигурация показа ошибки
     * @param onError - обработчик ошибки
     * @param block - корутина с запросом на сервер
     */
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showErrorConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T
    ) {
        // block must be crossinline because it runs inside the lambda given to launchWithError,
        // and onError is noinline because it is passed on as a value; the receiver scope is handed
        // over as scope.
        launchWithError(scope = this, showConfig = showErrorConfig, onError = onError) {
            // Loading is switched on inside the launched coroutine, not at the call site, so the
            // flag rises only once that coroutine starts.
            showLoading()
            try {
                block()
            } finally {
                // The finally clears isLoading on a normal end, on an early
                // return@launchWithErrorLoading and on a thrown exception; in the last case it
                // runs before the exception leaves the block for launchWithError.
                hideLoading()
            }
        }
    }

    /**
     * Применение комбо loading
     *
     * @param block - выполняемый блок
     */
    private fun withLoading(
        block: () -> Unit
    ) = try {
        showLoading()
        block()
    } finally {
        hideLoading()
    }

    /**
     * Включение основного loading для ui
     */
    private fun showLoading() = updateState { it.copy(isLoading = true) }

    /**
     * Выключение основного loading для ui
     */
    private fun hideLoading() = updateState { it.copy(isLoading = false) }
}
