/*
 * Handles one barcode against the reclamation and pallet held in the screen state, with a loading
 * indicator around the work. A box-number match in the listed positions routes to the alcohol
 * boxes screen. Otherwise the barcode type decides between a goods search and an error dialog.
 * Failures are collected into a Result, logged, and Exceptions are passed to the base component's
 * onException.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_position_incorrect_item_barcode_type
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.isSearchableTypeForReclamationQuantity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.GoodsNotFound

/**
 * Reclamation quantity positions component. A barcode entered from the positions list
 * either opens the matching box, or is used to search for the goods item whose
 * position view is then shown.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext
) : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route>(componentContext),
    ReclamationQuantityPositionsComponent {

    private val logger = Logger.withTag("DefaultReclamationQuantityPositionsComponent")

    private suspend fun handleBarcodeFromPositionsList(barcode: String) {
        showLoading()
        val result = try {
            run {
                val currentState = state.value
                // Checks positions in list order, then their boxes, and keeps the first match. For
                // example, if positions A and B both hold a box numbered "7", barcode "7" pairs
                // with A.
                val existingBoxPair = currentState.list
                    .flatMap { positionContainer -> positionContainer.position.boxes
                        .filter { box -> box.number == barcode }
                        .map { positionContainer.position to it } }
                    .firstOrNull()

                if (existingBoxPair != null) {
                    val (targetPosition, targetBox) = existingBoxPair
                    route(Route.OpenAlcoholBoxes(
                        reclamation = currentState.reclamation,
                        pallet = currentState.pallet,
                        position = targetPosition,
                        box = targetBox
                    ))
                    // Leaves only the run block, so this still counts as success and hideLoading
                    // runs.
                    return@run
                }

                val typedBarcode = resolveBarcodeUseCaseOrNull(barcode)
                // A barcode that cannot be resolved (null) is still searched. Only a resolved
                // barcode of a non-searchable type gets the error dialog.
                if (typedBarcode == null || typedBarcode.type.isSearchableTypeForReclamationQuantity()) {
                    // The search is limited to this reclamation and pallet, with at most one
                    // result.
                    val goodsItems = searchReclamationGoodsItemUseCase
                        .invoke(
                            reclamationId = currentState.reclamation.id,
                            palletId = currentState.pallet.id,
                            barcodes = listOf(barcode),
                            limit = 1
                        )

                    // An empty search result becomes GoodsNotFound. The catch below turns it into
                    // a failure that reaches onException.
                    val targetItem = goodsItems.firstOrNull() ?: throw GoodsNotFound()
                    showPositionViewForBarcode(targetItem, typedBarcode)
                } else {
                    showErrorDialog(getString(Res.string.reclamation_pallet_position_incorrect_item_barcode_type))
                }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancelled coroutine must stay cancelled
            if (t is CancellationException) {
                // When the job itself is cancelled this rethrows, so the failure handling and
                // hideLoading are skipped. A CancellationException raised while the job is still
                // active becomes an ordinary failure.
                coroutineContext.ensureActive()
            }
            Result.failure<Unit>(t)
        }
        // Only Exception subclasses are passed on. Other Throwables, such as Errors, are only
        // logged.
        result.onFailure { e ->
            logger.e("handleBarcode error", e)
            (e as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

}
