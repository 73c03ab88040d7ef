/*
 * Intercepts DataMatrix and EAN check exceptions raised on the reclamation quantity positions
 * screen and shows a warning confirmation dialog instead of the base error handling. When the user
 * confirms, position creation runs again in a new coroutine with the same goods item and code,
 * passing true as the last argument, while a loading indicator is shown. Any other exception goes
 * to the superclass handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_datamatrix_check_warning_text
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckDataMatrixException
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.ReclamationCheckEanException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import kotlin.coroutines.cancellation.CancellationException

class DefaultReclamationQuantityPositionsComponent : MgkDefaultBaseScreenComponent<
        ReclamationQuantityPositionsComponent.Intent,
        ReclamationQuantityPositionsComponent.State,
        ReclamationQuantityPositionsComponent.Effect,
        ReclamationQuantityPositionsComponent.Route>(),
    ReclamationQuantityPositionsComponent {

    private val logger = Logger.withTag("ReclamationQuantityPositionsComponent")

    /**
     * Each check exception forwards only its own code, so exactly one of ean or dataMatrix is
     * non-null in the dialog.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        with(errorData.exception) {
            when (this) {
                is ReclamationCheckDataMatrixException -> showCheckDataMatrixWarningDialog(
                    goodsItem = item,
                    dataMatrix = dataMatrix
                )

                is ReclamationCheckEanException -> showCheckDataMatrixWarningDialog(
                    goodsItem = item,
                    ean = ean
                )

                else -> super.onGkException(errorData)
            }
        }
    }

    /**
     * Both exception kinds share one warning text; the code that was not supplied stays null and
     * is forwarded unchanged.
     */
    private suspend fun showCheckDataMatrixWarningDialog(
        goodsItem: ReclamationGoodsItem,
        ean: String? = null,
        dataMatrix: String? = null
    ) {
        showConfirmationDialog(
            getString(Res.string.reclamation_datamatrix_check_warning_text),
            onYes = {
                onYesConfirmDatamatrixCheckWarning(goodsItem, ean, dataMatrix)
            }
        )
    }


    private fun onYesConfirmDatamatrixCheckWarning(
        goodsItem: ReclamationGoodsItem,
        ean: String?,
        dataMatrix: String?
    ) {
        // Launching keeps this function non-suspending so the dialog's onYes callback can call it
        // directly.
        launch {
            showLoading()
            try {
                createPositionInternal(goodsItem, ean, dataMatrix, true)
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Cancellation of the launching coroutine must not be swallowed
                if (t is CancellationException) {
                    // This rethrows only when this coroutine itself is cancelled; a
                    // CancellationException from elsewhere while still active is treated as an
                    // ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }.onFailure {
                logger.e(it) { "onYesConfirmDatamatrixCheckWarning error" }
                // Throwables that are not Exceptions are logged but not passed to onException.
                if (it is Exception) {
                    onException(it)
                }
            }
            // Reached after success and after any failure that did not rethrow above.
            hideLoading()
        }
    }

}
