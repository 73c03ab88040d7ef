/*
 * Decides what to do when a goods item is scanned on a reclamation's quantity positions screen. It
 * reads the screen state (its position list, reclamation and pallet), matches the item to an
 * existing position by article, and picks one of three outcomes: open that position for update,
 * create a position from the scanned barcode, or show a route for manual creation. Creating a
 * position from a barcode, adding a position through the use case, and refreshing the list are
 * delegated to other members of the base component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

class DefaultReclamationQuantityPositionsComponent :
    MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route,
        >,
    ReclamationQuantityPositionsComponent {

    // Finds the position for the scanned goods item and either opens it for update,
    // creates a new one from the barcode, or shows the create route.
    private suspend fun showPositionViewForBarcode(
        goodsItem: ReclamationGoodsItem,
        typedBarcode: TypedBarcode?,
    ) {
        // This check runs before any lookup, so if it throws, no position is created or opened.
        goodsItem.checkTtnError()

        // A single state snapshot is used, so the position list, reclamation id and pallet id all
        // come from the same moment.
        val currentState = state.value
        val positions = currentState.list.map { it.position }
        // Matching is by article only, and the first match wins; a new barcode for an article
        // already listed updates that position rather than creating another.
        val position = positions.find { it.article == goodsItem.article }

        if (position == null) {
            when {
                // Order matters here: a DataMatrix barcode is tried before an EAN, and the
                // zero-quantity add is used only when the barcode is neither.
                typedBarcode != null && typedBarcode.type?.isDataMatrix == true -> {
                    createPositionInternal(
                        goodsItem = goodsItem,
                        dataMatrix = typedBarcode.barcode,
                    )
                }

                typedBarcode != null && typedBarcode.type?.isEan == true -> {
                    createPositionInternal(
                        goodsItem = goodsItem,
                        ean = typedBarcode.barcode,
                    )
                }

                goodsItem.canAddWithZeroQuantity -> {
                    try {
                        // A null count asks the use case to add the position without a quantity.
                        val response = getAddReclamationQuantityPositionUseCase().invoke(
                            reclamationId = currentState.reclamation.id,
                            palletId = currentState.pallet.id,
                            article = goodsItem.article,
                            count = null,
                        )
                        // If the response has no positions, no update route opens, but the list is
                        // still refreshed below.
                        response?.positions?.firstOrNull()
                            ?.let { createdPosition ->
                                val message = response?.message
                                showUpdatePositionRoute(
                                    goodsItem = goodsItem,
                                    position = createdPosition,
                                    typedBarcode = typedBarcode,
                                    message = message,
                                )
                            }
                        // This refresh runs only when the add call succeeded, since a throw jumps
                        // to the catch.
                        refreshPositionsInternal()
                    } catch (t: Throwable) {
                        Logger.e("", t)
                        // Every error is logged and swallowed; for a cancellation, ensureActive
                        // rethrows only if this coroutine itself is cancelled.
                        if (t is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                    }
                }

                else -> {
                    showCreatePositionRoute(goodsItem = goodsItem)
                }
            }
        } else {
            // For an existing position, an EAN scan is checked through the DataMatrix use case
            // before the update route opens; its result is not used here.
            if (typedBarcode != null && typedBarcode.type.isEan) {
                getCheckReclamationDataMatrixUseCase().invoke(
                    currentState.reclamation.id,
                    goodsItem,
                    typedBarcode.barcode,
                    null,
                    false,
                )
            }
            showUpdatePositionRoute(
                goodsItem = goodsItem,
                position = position,
                typedBarcode = typedBarcode,
            )
        }
    }
}
