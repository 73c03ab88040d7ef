package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_apply_confirmation_message

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis.GoodsReturnDeleteCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent

class DefaultGoodsReturnPositionsComponent :
    MgkDefaultBaseScreenComponent<GoodsReturnPositionsComponent.Intent, GoodsReturnPositionsComponent.State, GoodsReturnPositionsComponent.Effect, GoodsReturnPositionsComponent.Route>,
    GoodsReturnPositionsComponent {

    // ── Slot-навигация нижних шторок ─────────────────────────────────────────

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // ── Активный компонент диалога наименования ──
    private var activeEditNameComponent: EditDocumentNameComponent? = null

    /**
     * Null when no sheet is open or a different sheet kind is active.
     */
    private fun activeCisComponent(): GoodsReturnCisComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.Cis)?.component

    private fun activeEditNameComponent(): EditDocumentNameComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.EditName)?.component

    private fun activeDeleteCisComponent(): GoodsReturnDeleteCisComponent? =
        (bottomSheetSlot.value.child?.instance as? GoodsReturnPositionsComponent.BottomSheetChild.DeleteCis)?.component

    // ── Сканирование ─────────────────────────────────────────────────────────

    private suspend fun addFoundPositionInternal(
        found: GoodsReturnSearchPosition,
        markableBarcode: String?,
    ) {
        val useCase = findGoodsReturnPositionUseCase
        val documentId = state.value.documentId

        val result = useCase(documentId, found)
        val entity = result.item

        // Positions already in the document, or ones that require dates, go straight to the dialog
        // without saving first.
        if (!result.isNew || entity.areDatesRequired) {
            showPositionDialog(
                position = entity,
                onlyDates = false,
                initialQuantity = result.quantityScan,
                markableBarcode = markableBarcode,
            )
            return
        }

        // Новая позиция без обязательных дат: сохраняем с количеством 0 и перечитываем документ.
        updateGoodsReturnPositionUseCase(
            state.value.documentId,
            entity.copy(quantity = 0.0),
        )
        // Rereads the document so the dialog gets the stored position rather than the local copy
        // saved with quantity 0.
        val refreshed = fetchAndStoreDocument()

        // Matches by article; if the refreshed document has no such position, the unsaved entity
        // is shown instead.
        val createdPosition = refreshed.positions.firstOrNull { position ->
            position.article == found.article
        } ?: entity

        showPositionDialog(
            position = createdPosition,
            onlyDates = false,
            initialQuantity = result.quantityScan,
            markableBarcode = markableBarcode,
        )
    }

    // ── Открытие bottom sheets ────────────────────────────────────────────────

    /**
     * Открывает slot-шторку КМ с переданными [position] и [initialBarcode].
     */
    private fun openCis(
        position: GoodsReturnPosition,
        initialBarcode: String?,
    ) {
        // The slot holds at most one sheet, so activating this replaces any sheet already open.
        bottomSheetNavigation.activate(
            BottomSheetConfig.Cis(
                position = position,
                initialBarcode = initialBarcode,
            ),
        )
    }

    // ── Применение документа ─────────────────────────────────────────────────

    private fun handleApplyClick() {
        val document = state.value.document ?: return
        // With no positions there is nothing to apply, so no confirmation is shown.
        if (document.positionsCount == 0) {
            return
        }
        // A coroutine is needed because getString suspends.
        launch {
            val msg = getString(Res.string.goods_return_list_apply_confirmation_message)

            showConfirmationDialog(
                message = msg,
                onConfirm = ::applyDocument,
            )
        }
    }

    private fun applyDocument() {
        launchMutating {
            val outcome = try {
                showLoading()
                val documentId = state.value.documentId
                val claim = applyGoodsReturnClaimUseCase(documentId)
                fetchAndStoreDocument()
                updateState {
                    copy(
                        isLoading = true,
                    )
                }
                // The print copies sheet opens only when the applied claim allows printing.
                if (claim.canBePrinted) {
                    bottomSheetNavigation.activate(BottomSheetConfig.PrintCopies)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // When this coroutine itself has been cancelled, ensureActive rethrows so
                // cancellation propagates; a cancellation raised by a callee while this coroutine
                // is still active is treated as an ordinary failure.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // Only Exception subtypes reach onException; any other Throwable is just logged.
            outcome.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            // Runs after both success and a handled failure, but is skipped when ensureActive
            // rethrows.
            hideLoading()
        }
    }

    private companion object
}
