/*
 * Asks for a position's status with a zero quantity and a null value, and shows a save/no
 * confirmation only when the result says the zero quantity is not accepted. A loading indicator
 * stays up while the status is fetched and the dialog is built. Any failure is logged and shown
 * through the given screen and error config.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__no
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__save
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState

/**
 * returnQuantity is not used in the status request; it is only passed on to
 * confirmZeroQuantityNotAccepted from the dialog callbacks.
 */
private suspend fun DefaultAcceptanceComponent.handleRSLQuantityNullAndDateNullLaunchWithErrorLoading(
  screen: DefaultScreenMviComponent,
  error: ShowErrorConfig,
  arrivalId: Long,
  positionId: String,
  returnQuantity: Float?,
) {
  try {
    try {
      showLoading()
      val rslStatus = getRslStatusUseCase(arrivalId, positionId, 0f, null)
      // Only this one state produces a dialog; every other state just ends, leaving nothing but
      // the loading hide.
      when (rslStatus.calculationState) {
        RSLState.ASK_QUESTION_IS_ZERO_QUANTITY_NOT_ACCEPTED_BECAUSE_RSL_IS_LOW -> {
          runBlocking {
            val message = rslStatus.message ?: ""
            val noText = getString(Res.string.features_acceptance__no)
            val saveText = getString(Res.string.features_acceptance__save)
            // Both buttons call confirmZeroQuantityNotAccepted with the same arguments; only the
            // last flag differs, true for save and false for no or dismissal.
            val dialogConfig = Dialog.Confirmation(
              data = DialogConfig.Confirmation(
                title = "",
                message = message,
                confirmButtonText = saveText,
                cancelButtonText = noText
              ),
              onConfirm = {
                confirmZeroQuantityNotAccepted(
                  arrivalId,
                  positionId,
                  returnQuantity,
                  null,
                  true
                )
              },
              onDismiss = {
                confirmZeroQuantityNotAccepted(
                  arrivalId,
                  positionId,
                  returnQuantity,
                  null,
                  false
                )
              }
            )
            showDialog(dialogConfig)
          }
        }

        else -> {}
      }
    } finally {
      // Running in finally hides the indicator whether the call succeeds or throws, and before the
      // outer catch logs and shows the error.
      hideLoading()
    }
  } catch (e: Throwable) {
    Logger.e("", e)
    // Cancellation of this coroutine is propagated instead of being shown as an error
    if (e is CancellationException) {
      // ensureActive rethrows only if this coroutine's job is cancelled; a CancellationException
      // raised while the job is still active falls through to showError.
      coroutineContext.ensureActive()
    }
    showError(screen, error, e)
  }
}
