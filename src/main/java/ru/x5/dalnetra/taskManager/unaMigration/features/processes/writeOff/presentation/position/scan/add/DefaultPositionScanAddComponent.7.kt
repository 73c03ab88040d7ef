/*
 * Checks a scanned marking code against the current write-off position and reacts to the result.
 * checkCis reads the shared currentPosition, calls the check use case, and wraps the outcome in a
 * Result. Failures set the error screen state, then either go to handleUnprocessableContent or
 * show a snackbar whose retry button runs the check again. Success branches on the allowed status:
 * either it hands addCis to checkMarkingActions, or it shows a dialog. The position must be
 * assigned before any check runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_anyway
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_datamatrix_sold_or_in_another_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_count_or_add_item_you_must_scan_dm
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.getStringBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData
import java.util.concurrent.CancellationException

/**
 * Screen state changes go through updateState, and dialogs and snackbars go through the inherited
 * showDialog, hideDialog and showSnackbar.
 */
class DefaultPositionScanAddComponent :
    DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>,
    PositionScanAddComponent {

    /**
     * checkCis reads this first, so it must be assigned before any check runs; reading it earlier
     * makes Kotlin throw UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Checks a scanned code for the current marked position and either adds it
     * or shows the dialog that matches the check result.
     */
    private suspend fun checkCis(cis: String, plu: String) {
        // Copying to a local keeps the smart cast below valid. The dialog callbacks launched later
        // also use this same position object, even if the field is reassigned meanwhile.
        val position = currentPosition
        // Any other position kind returns here before the use case is called, leaving state and
        // dialogs untouched.
        if (position !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return

        // Wrapping the call in a Result lets success and failure both flow through
        // legacyHandleGkError and onSuccess below.
        val checkResult = try {
            Result.success(getCheckCisUseCase().invoke(cis, plu))
        } catch (e: Throwable) {
            // Every failure is logged with an empty message, cancellations included.
            Logger.e("", e)
            // If the coroutine itself was cancelled, ensureActive rethrows, so cancellation is not
            // reported as an error. A CancellationException raised while the coroutine is still
            // active falls through and becomes an ordinary failure.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }

        // Every error path first switches the screen data to Error, before deciding how to notify
        // the user.
        checkResult.legacyHandleGkError { error ->
            updateState { copy(AddScanScreenData.Error) }
            // Unprocessable-content errors are handled in a separate coroutine and skip the
            // snackbar entirely.
            if (error is LegacyHandledGkError.UnprocessableContent) {
                launch { handleUnprocessableContent(error) }
                return@legacyHandleGkError
            }

            // If the error has no message of its own, the snackbar shows the generic unknown-error
            // text.
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = error.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(text = getStringBlocking(Res.string.features_write_off__try_again)) {
                            // Retry starts a new coroutine that repeats the whole check with the
                            // same cis and plu. It reads currentPosition afresh.
                            launch { checkCis(cis, plu) }
                        }
                    )
                )
            )
        }.onSuccess { info ->
            when (info.allowed) {
                // A null status has no restriction, so the optional marking action is turned into
                // a list of zero or one item. addCis is passed as the block for
                // checkMarkingActions.
                null -> {
                    // Given a markingAction A, this builds listOf(A); given null, it builds an
                    // empty list.
                    checkMarkingActions(position, info.markingAction?.let { listOf(it) } ?: emptyList()) {
                        addCis(cis)
                    }
                }
                // Only an OK button is offered, and it just closes the dialog, so the code is not
                // added.
                WriteOffCheckCisInfo.Allowed.ALREADY_ADDED -> {
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_write_off__error),
                            message = getString(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__ok),
                                ) { hideDialog() }
                            )
                        )
                    )
                }
                // This is handled like ALREADY_ADDED but with a different message. Here too, OK
                // only hides the dialog and nothing is added.
                WriteOffCheckCisInfo.Allowed.SOLD -> {
                    showDialog(
                        DialogConfig.Error(
                            title = getString(Res.string.features_write_off__error),
                            message = getString(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__ok),
                                ) { hideDialog() }
                            )
                        )
                    )
                }
                // The user can cancel, or choose to add anyway. Cancel passes false as the
                // button's third positional argument.
                WriteOffCheckCisInfo.Allowed.DOUBLE_SCAN -> {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            subtitle = getString(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                            buttons = listOf(
                                DialogConfig.Button(
                                    getString(Res.string.features_write_off__cancel),
                                    { hideDialog() },
                                    false,
                                ),
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__add_anyway),
                                ) {
                                    // The button callback starts a coroutine and then follows the
                                    // same path as the null status. listOfNotNull gives the same
                                    // zero-or-one list as the expression used there.
                                    launch {
                                        checkMarkingActions(position, listOfNotNull(info.markingAction)) {
                                            addCis(cis)
                                        }
                                    }
                                }
                            )
                        )
                    )
                }
                // This dialog has the same two-button layout as DOUBLE_SCAN, with a subtitle
                // saying a datamatrix must be scanned.
                WriteOffCheckCisInfo.Allowed.LACK_KM -> {
                    showDialog(
                        DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            subtitle = getString(Res.string.features_write_off__to_count_or_add_item_you_must_scan_dm),
                            buttons = listOf(
                                DialogConfig.Button(
                                    getString(Res.string.features_write_off__cancel),
                                    { hideDialog() },
                                    false,
                                ),
                                DialogConfig.Button(
                                    text = getString(Res.string.features_write_off__add_anyway),
                                ) {
                                    // Add anyway goes through checkMarkingActions and then addCis,
                                    // exactly as in the DOUBLE_SCAN branch.
                                    launch {
                                        checkMarkingActions(position, listOfNotNull(info.markingAction)) {
                                            addCis(cis)
                                        }
                                    }
                                }
                            )
                        )
                    )
                }
            }
        }
    }

}
