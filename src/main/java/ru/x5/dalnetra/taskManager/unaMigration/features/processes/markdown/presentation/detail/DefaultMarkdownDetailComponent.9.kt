/*
 * Drives a detail screen as an MVI component. It keeps the product being worked on in
 * currentProduct, and its private handlers turn that product and user input into copies of the
 * immutable screen State through updateState. Whenever the typed product changes,
 * UiTypedProductMapper maps it to its UI form, and updateProduct also resets the price and
 * quantity errors. Fake marking codes can be generated for the current product; they are added to
 * it in place and then pushed into the state. Generating codes, routing to the alcohol-stamp
 * restore screen and deleting a code all read currentProduct, so each does nothing while it is
 * null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.CisData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.UiTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData

/**
 * The initial state shows the expiration date field only when the build's IS_PROD flag is false.
 */
@DecomposeScreen
@Deprecated("")
class DefaultMarkdownDetailComponent @AssistedInject constructor(
    @Assisted
    componentContext: ComponentContext,
    @Assisted
    startRoute: MarkdownDetailComponent.Route,
    @Assisted
    onOutput: (MarkdownDetailComponent.Output) -> Unit,
    private val markdownDetailComponentUtil: MarkdownDetailComponentUtil,
    private val markdownPriceProcessUseCase: MarkdownPriceProcessUseCase,
) : DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>(
    initialState = MarkdownDetailComponent.State(
        isExpirationDateVisible = !BuildConfig.IS_PROD,
    ),
    componentContext = componentContext,
    startRoute = startRoute,
), MarkdownDetailComponent {

    companion object;

    /**
     * This product is mutable and is changed in place when fake codes are generated, not replaced.
     */
    private var currentProduct: MarkdownTypedProduct? = null

    /**
     * Requests number fake codes one at a time for the product's PLU. If number is zero or less,
     * repeat runs nothing and the product is still passed to updateProduct with no new codes. A
     * record with an expiration date is built for each code only when expirationDate is non-null.
     */
    private fun generateFakeCis(number: Int, expirationDate: LocalDate?) {
        // The field is copied to a local so the launched coroutine works on the product that was
        // current when this method was called.
        val currentProduct: MarkdownTypedProduct = this.currentProduct ?: return
        launch {
            runCatching {
                withLoading {
                    val markedProducts = mutableListOf<MarkedProductWithExpirationDate>()
                    val fakeCises = mutableListOf<String>()
                    // The first failure stops generation; the codes generated so far are still applied
                    val fakeCisError: kotlin.Throwable? =
                        try {
                            // For example, with number = 3, if the second call returns an empty
                            // code, fakeCises holds one code and the thrown error is kept for
                            // later.
                            repeat(number) {
                                val plu = currentProduct.product.plu
                                val fakeCis = generateFakeCisUseCase(plu)
                                if (fakeCis.isNullOrEmpty()) throw Throwable()

                                fakeCises += fakeCis
                                if (expirationDate != null) {
                                    markedProducts += MarkedProductWithExpirationDate(
                                        plu = plu,
                                        scannedCis = fakeCis,
                                        expirationDate = expirationDate
                                    )
                                }
                            }
                            // A null result means every requested code was produced.
                            null
                        } catch (e: kotlin.Throwable) {
                            e
                        }

                    // apply changes the same object held in currentProduct and then hands it to
                    // updateProduct, so the screen reflects the changes.
                    currentProduct.apply {
                        // Update scanned data
                        if (this is MarkdownTypedProduct.PieceMarkedProduct) {
                            scannedCises.addAll(fakeCises.map { CisData(code = it, isGenerated = true) })
                            markedProductWithExpirationDateList.addAll(markedProducts)
                        }

                        if (this is MarkdownTypedProduct.WeightMarkedProduct) {
                            // A weight product keeps only the first generated code, but
                            // expirationDateUserInputRequired is set even when no code was
                            // produced.
                            if (fakeCises.isNotEmpty()) {
                                scannedCis =
                                    fakeCises.first().let { CisData(code = it, isGenerated = true) }
                            }
                            expirationDateUserInputRequired = true
                        }
                    }.let { updateProduct(typedProduct = it) }

                    // The error is rethrown only after the state update, so partial results stay
                    // visible while the failure path still runs.
                    if (fakeCisError != null) throw fakeCisError
                }
            }.onFailure {
                Logger.e("", it)
                // ensureActive throws if this coroutine was cancelled, which stops the
                // cancellation from reaching the failure handler below.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { generateFakeCisFailureHandler() }
        }
    }

    private fun handleRestoreAlcoholStamp() {
        currentProduct?.apply {
            route(
                MarkdownDetailComponent.Route.RestoreAlcoholStamp(
                    data = UiRestoreAlcoholStampData(
                        plu = product.plu,
                        productName = product.name,
                        productCategory = product.categoryName,
                        photoThumbnail = product.photos.photoThumbnail,
                    )
                )
            )
        }
    }

    /**
     * The launched deletion gets the product that was current at the time of the call.
     */
    private fun handleDeleteCisOrAlcoholStamp() {
        currentProduct?.run {
            launch { deleteCisOrAlcoholStamp(currentProduct = this@run) }
        }
    }

    /**
     * Only the expiration-date records are cleared; scannedCises is left as it is.
     */
    private fun clearScannedForPieceMarkedProduct(product: MarkdownTypedProduct.PieceMarkedProduct) = with(product) {
        markedProductWithExpirationDateList.clear()
    }

    private fun handlePriceErrorChange(event: MarkdownDetailComponent.Intent.PriceErrorChange) = updateState {
        it.copy(priceError = event.error)
    }

    private fun handleQuantityErrorChange(event: MarkdownDetailComponent.Intent.QuantityErrorChange) = updateState {
        it.copy(quantityError = event.error)
    }

    /**
     * Unlike updateProduct, this also sets the price bounds and leaves the existing errors
     * untouched.
     */
    private fun update(
        typedProduct: MarkdownTypedProduct,
        minMarkdownPrice: Float,
        maxMarkdownPrice: Float,
    ) = updateState { state ->
        state.copy(
            uiTypedProduct = UiTypedProductMapper.invoke(typedProduct),
            minMarkdownPrice = minMarkdownPrice,
            maxMarkdownPrice = maxMarkdownPrice,
        )
    }

    private fun updateProduct(typedProduct: MarkdownTypedProduct) =
        updateState {
            it.copy(
                uiTypedProduct = UiTypedProductMapper.invoke(typedProduct),
                priceError = null,
                quantityError = false,
            )
        }

    /**
     * A null date maps to the Empty field state, which clears the field.
     */
    private fun expirationDateChange(expirationDate: LocalDate?) {
        val state = expirationDate?.let { HaloDateTextFieldState.Date(it) }
            ?: HaloDateTextFieldState.Empty

        updateState {
            it.copy(
                expirationDateState = state,
            )
        }
    }

    /**
     * This replaces the build-based visibility set in the initial state.
     */
    private fun isExpirationDateVisible(isExpirationDateVisible: Boolean) =
        updateState { it.copy(isExpirationDateVisible = isExpirationDateVisible) }
}
