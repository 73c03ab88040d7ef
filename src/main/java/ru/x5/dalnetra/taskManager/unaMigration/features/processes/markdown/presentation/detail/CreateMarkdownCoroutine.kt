/*
 * Builds one markdown request from whichever product variant is being edited, creates it through
 * the component's use case, and then decides what screen comes next. The `when` block turns the
 * variant into a quantity, scanned codes and a barcode. `withLoading` then runs creation, which is
 * skipped when `currentMarkdownsCreated` already holds results. Successful results are copied into
 * the cumulative `markdownsCreated` list, which every route receives. Failures inside creation go
 * to `CreateMarkdownErrorLauncher`, and failures from the rest of the flow go to
 * `PostCreateMarkdownError`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__complete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__logout
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_created
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_created_error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_more
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__repeat
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__would_you_like_to_markdown_another_unit

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkedProductWithExpirationDate

/**
 * Runs one creation attempt for `currentProduct`, reading and writing the shared lists held by
 * `component`; `markedProductWithExpirationDateList` is passed unchanged to the create use case.
 */
internal class CreateMarkdownCoroutine(
    private val currentProduct: MarkdownTypedProduct,
    private val component: DefaultMarkdownDetailComponent,
    private val markedProductWithExpirationDateList: List<MarkedProductWithExpirationDate>,
) {

    /**
     * `scope` is used only to start the error launcher and the retry job, so those outlive the
     * confirmation dialogs that trigger them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val p = currentProduct

        // Everything below, including the `!!` unwraps and `first()` calls, is caught here and
        // ends in the outer `onFailure` and error handler at the bottom.
        runCatching {
            // These defaults stay in place for variants that do not set them, so piece and weight
            // products send empty code lists to the use case.
            var quantity = 0f
            var cises: List<String>? = null
            var stamps: List<String>? = null
            var stampsInSets: List<List<String>>? = null
            var scannedBarcode: String? = null

            when (val product = p) {
                is MarkdownTypedProduct.PieceProduct -> {
                    // A piece count of 2 becomes 2f; a null quantity throws here before any
                    // network call.
                    quantity = product.quantity!!.toFloat()
                    scannedBarcode = product.product.scannedBarcode
                }

                is MarkdownTypedProduct.WeightProduct -> {
                    quantity = product.quantity!!
                    scannedBarcode = product.product.scannedBarcode
                }

                is MarkdownTypedProduct.PieceMarkedProduct -> {
                    // For marked piece goods the quantity is the number of scanned codes, so 3
                    // scanned CIS give 3f.
                    quantity = product.scannedCises.size.toFloat()
                    cises = product.scannedCises.map { "${it.value}" }
                    // When the scanned barcode was itself a code, the first code stands in as the
                    // barcode; with no codes it becomes null.
                    scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp) {
                        cises.firstOrNull()
                    } else {
                        product.product.scannedBarcode
                    }
                }

                is MarkdownTypedProduct.AlcoholProduct -> {
                    quantity = product.scannedStamps.size.toFloat()
                    stamps = product.scannedStamps.map { it.value }
                    scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp) {
                        // `first()` throws on an empty stamp list, which sends control to the
                        // outer failure handler.
                        stamps.first()
                    } else {
                        product.product.scannedBarcode
                    }
                }

                is MarkdownTypedProduct.AlcoholSetProduct -> {
                    // Quantity counts sets, not stamps, so 2 sets of 6 stamps give 2f, while all
                    // 12 stamp values are sent grouped by set.
                    quantity = product.scannedStampsInSets.size.toFloat()
                    stampsInSets = product.scannedStampsInSets.map { qr -> qr.alcoholStamps.map { it.value } }
                    scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp) {
                        stampsInSets.first().first()
                    } else {
                        product.product.scannedBarcode
                    }
                }

                is MarkdownTypedProduct.WeightMarkedProduct -> {
                    quantity = product.quantity!!
                    // This always yields a one-element list, whatever `scannedCis` holds.
                    cises = listOf("${product.scannedCis?.value}")
                    scannedBarcode = cises.firstOrNull()
                    scannedBarcode = if (product.product.isScannedBarcodeCisOrAlcoStamp) {
                        cises.firstOrNull()
                    } else {
                        product.product.scannedBarcode
                    }
                }
            }

            component.withLoading {
                // Creation runs only when the current cycle has no results yet, so a second pass
                // through this method after a success reuses them instead of creating duplicates.
                if (component.currentMarkdownsCreated.isEmpty()) {
                    component
                        .runCatching {
                            currentMarkdownsCreated.addAll(
                                createMarkdownInGkUseCase(
                                    plu = p.product.plu,
                                    markdownPrice = p.product.markdownPrice!!,
                                    regularPrice = p.product.regularPrice,
                                    quantity = quantity,
                                    cises = cises.orEmpty(),
                                    stamps = stamps.orEmpty(),
                                    setsStamps = stampsInSets.orEmpty(),
                                    barcode = scannedBarcode,
                                    markedProductWithExpirationDateList = markedProductWithExpirationDateList,
                                    isExpirationPermissionGranted = isExpirationDatesPermissionGranted(),
                                )
                            )
                        }
                        .onFailure { error ->
                            Logger.e("", error)
                            // `ensureActive` rethrows if this coroutine was cancelled, so
                            // cancellation stops the flow instead of being treated as an ordinary
                            // error.
                            if (error is CancellationException) {
                                currentCoroutineContext().ensureActive()
                            }
                        }
                        .legacyHandleGkError("") { CreateMarkdownErrorLauncher(scope, component).handle(it) }
                }
                // Still empty after the attempt means creation failed or returned nothing, so
                // nothing is recorded or routed.
                if (component.currentMarkdownsCreated.isEmpty()) {
                    return@withLoading
                }
                // The cumulative list keeps markdowns from every cycle; it is what each
                // `MarkdownCreated` route receives.
                component.markdownsCreated.addAll(component.currentMarkdownsCreated)
                if (!component.isFromBasket) {
                    // Only weight-based products offer another unit, because they can be marked
                    // down again with a new quantity or code.
                    if (p is MarkdownTypedProduct.WeightProduct || p is MarkdownTypedProduct.WeightMarkedProduct) {
                        component.updateProduct(p)
                        component.showConfirmation(
                            getString(Res.string.markdown__markdown_created),
                            getString(Res.string.markdown__would_you_like_to_markdown_another_unit),
                            getString(Res.string.markdown__markdown_more),
                            {
                                (p as? MarkdownTypedProduct.WeightProduct)?.quantity = null
                                (p as? MarkdownTypedProduct.WeightMarkedProduct)?.quantity = null
                                (p as? MarkdownTypedProduct.WeightMarkedProduct)?.scannedCis = null
                                // Clearing the current results re-enables creation at the guard
                                // above for the next unit, while `markdownsCreated` keeps the
                                // earlier ones.
                                component.currentMarkdownsCreated.clear()
                                component.updateProduct(p)
                            },
                            getString(Res.string.markdown__complete),
                            { component.route(MarkdownDetailComponent.Route.MarkdownCreated(component.markdownsCreated.toList())) },
                        )
                    } else {
                        // Other products outside the basket finish after one creation and go
                        // straight to the result screen.
                        component.route(MarkdownDetailComponent.Route.MarkdownCreated(component.markdownsCreated.toList()))
                    }
                } else {
                    // In the basket flow the created markdowns are first passed to
                    // `getMarkdownCreatedUseCase`; the route below is reached only if that call
                    // does not throw.
                    component.runCatching {
                        getMarkdownCreatedUseCase(
                            productId = p.product.id,
                            markdowns = markdownsCreated.toList(),
                        )
                        route(MarkdownDetailComponent.Route.MarkdownCreated(markdownsCreated.toList()))
                    }
                        .onFailure {
                            // При ошибке предлагаем повторить или выйти
                            component.showConfirmation(
                                getString(Res.string.markdown__error),
                                getString(Res.string.markdown__markdown_created_error),
                                getString(Res.string.markdown__repeat),
                                {
                                    // The retry starts a new job in `scope` and reuses the
                                    // markdowns already in `markdownsCreated`.
                                    scope.launch { CreateMarkdownRetry(component).run() }
                                },
                                getString(Res.string.markdown__logout),
                                {
                                    // Leaving still shows the markdowns that were created, even
                                    // though the follow-up call failed.
                                    component.route(MarkdownDetailComponent.Route.MarkdownCreated(component.markdownsCreated.toList()))
                                }
                            )
                        }
                }
            }
        }
            .onFailure { error ->
                Logger.e("", error)
                // Same cancellation rule as the inner handler, here for failures from the product
                // mapping and the rest of the flow.
                if (error is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
            .legacyHandleGkError("") { PostCreateMarkdownError(component).post(it) }
    }
}
