/*
 * Handles removing one scanned marking code from a goods-return position. Each scanned barcode is
 * first resolved, and only a DataMatrix code goes on to the delete request. Any other code, or a
 * code that fails to resolve, shows an error message in the state. A plain first attempt remembers
 * its barcode. If the server answers with the pack-block reason code, a confirmation dialog
 * repeats the request with an explicit yes or no. Success routes away, and other errors become the
 * state's error message.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_not_datamatrix
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_pack_confirm
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_pack_message
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_pack_neglect

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionCisUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * Реализация компонента удаления КМ позиции возврата товара.
 * При сканировании не-DataMatrix кода показывает сообщение об ошибке;
 * успешное удаление отмечено маршрутом [GoodsReturnDeleteCisComponent.Route.Success].
 */
internal class DefaultGoodsReturnDeleteCisComponent(
    componentContext: ComponentContext,
    claimId: Long,
    position: GoodsReturnPosition,
    onRoute: (GoodsReturnDeleteCisComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        GoodsReturnDeleteCisComponent.Intent,
        GoodsReturnDeleteCisComponent.State,
        GoodsReturnDeleteCisComponent.Effect,
        GoodsReturnDeleteCisComponent.Route,
        >(
    componentContext = componentContext,
    initialState = GoodsReturnDeleteCisComponent.State(
        claimId = claimId,
        position = position,
    ),
    onRoute = onRoute,
), GoodsReturnDeleteCisComponent {

    /**
     * КМ, удаление которого запрошено без подтверждения; нужен, чтобы при ошибке
     * `DELETE_BLOCK_FOR_PACK_ITEM` показать диалог удаления пачки.
     */
    private var packBlockCandidateBarcode: String? = null

    /**
     * Both use cases are taken from the component scope on first use, not at construction.
     */
    private val deleteGoodsReturnPositionCisUseCase: DeleteGoodsReturnPositionCisUseCase by lazy {
        scope.get()
    }

    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by lazy {
        scope.get()
    }

    override fun handleIntent(intent: GoodsReturnDeleteCisComponent.Intent) {
        when (intent) {
            is GoodsReturnDeleteCisComponent.Intent.HandleBarcode -> {
                // Resolving and deleting are suspend calls, so each scan runs in its own
                // coroutine.
                launch { handleBarcode(intent.barcode) }
            }

            is GoodsReturnDeleteCisComponent.Intent.StartScan -> {
                route(GoodsReturnDeleteCisComponent.Route.ShowScanner)
            }

            is GoodsReturnDeleteCisComponent.Intent.Back -> {
                route(GoodsReturnDeleteCisComponent.Route.Back)
            }
        }
    }

    /**
     * Разрешаем баркод через [ResolveBarcodeUseCase]; удаление выполняется
     * только для DataMatrix. Иначе показываем сообщение об ошибке.
     */
    private suspend fun handleBarcode(barcode: String) {
        // Any failure to resolve counts as not DataMatrix, so the user sees the same message as
        // for a wrong code type.
        val isDataMatrix = try {
            resolveBarcodeUseCase(barcode).type?.isDataMatrix == true
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A cancellation of this coroutine is rethrown by ensureActive, and then nothing below
            // runs.
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            false
        }
        if (isDataMatrix) {
            // Null marks a first attempt without confirmation, so a pack-block answer can still
            // open the dialog.
            deleteCis(barcode, null)
        } else {
            val message = getString(Res.string.goods_return_positions_delete_cis_not_datamatrix)
            updateState {
                it.copy(
                    errorMessage = message
                )
            }
        }
    }

    private suspend fun deleteCis(barcode: String, deleteBlockConfirmed: Boolean?) {
        // Without a position id nothing is sent, and the loading state is left untouched.
        val positionId = state.value.position.id ?: return
        // Запоминаем, какой КМ пробуем удалить без подтверждения: если сервер вернёт
        // `DELETE_BLOCK_FOR_PACK_ITEM`, по подтверждению в диалоге повторяем запрос с
        // `deleteBlockConfirmed = true`. При повторном запросе поле сбрасывается.
        packBlockCandidateBarcode = if (deleteBlockConfirmed == null) barcode else null
        // Showing the loader also clears any earlier error message.
        showLoading()
        try {
            deleteGoodsReturnPositionCisUseCase(
                claimId = state.value.claimId,
                positionId = positionId,
                cis = barcode,
                deleteBlockConfirmed = deleteBlockConfirmed,
            )
            // The screen routes to Success only when the use case returns without throwing.
            route(GoodsReturnDeleteCisComponent.Route.Success)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            // Only Exception subclasses go on to error handling. Other Throwables are logged and
            // swallowed, and loading is then hidden.
            if (throwable is Exception) {
                onException(throwable)
            }
        }
        // This runs after both success and handled failure, but not when ensureActive has rethrown
        // a cancellation.
        hideLoading()
    }

    /**
     * Both answers repeat the delete with a non-null flag, which clears the remembered barcode. A
     * second pack-block error then shows as a plain message instead of reopening the dialog.
     */
    private suspend fun showPackConfirmDialog(barcode: String) {
        showConfirmationDialog(
            message = getString(Res.string.goods_return_positions_delete_cis_pack_message),
            yesText = getString(Res.string.goods_return_positions_delete_cis_pack_confirm),
            noText = getString(Res.string.goods_return_positions_delete_cis_pack_neglect),
            onYes = {
                launch { deleteCis(barcode, deleteBlockConfirmed = true) }
            },
            onNo = {
                launch { deleteCis(barcode, deleteBlockConfirmed = false) }
            },
        )
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true, errorMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Example: scanning X calls deleteCis(X, null), which sets the candidate to X. The server
     * returns DELETE_BLOCK_FOR_PACK_ITEM, so the candidate is cleared and the dialog for X opens.
     * Pressing Yes calls deleteCis(X, true).
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        val barcode = packBlockCandidateBarcode
        if (barcode != null && errorData.hasErrorCode(
                REASON_CODE_DELETE_BLOCK_FOR_PACK_ITEM
            )
        ) {
            // The candidate is cleared before the dialog opens, so this branch fires once per
            // first attempt.
            packBlockCandidateBarcode = null
            showPackConfirmDialog(barcode)
            return
        }
        // Any other code, or an error after a confirmed retry, shows the server's error message.
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // These errors show their title as the message.
        updateState { it.copy(errorMessage = errorData.title) }
    }

    private companion object {
        private const val REASON_CODE_DELETE_BLOCK_FOR_PACK_ITEM = "DELETE_BLOCK_FOR_PACK_ITEM"
    }
}
