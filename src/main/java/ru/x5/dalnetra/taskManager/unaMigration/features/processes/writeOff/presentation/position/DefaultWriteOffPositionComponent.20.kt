package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_anyway
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__new_value_with_param
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__this_datamatrix_sold_or_in_another_write_off_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_kg
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_st
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unit_up
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__was_deleted

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

class DefaultWriteOffPositionComponent :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>,
    WriteOffPositionComponent {

    /**
     * Null until a position is set; checkCis does nothing while it is null.
     */
    internal var currentPosition: WriteOffDocumentTypedPosition? = null

    /**
     * Kilograms use the weight formatter, pieces and packs the quantity formatter. For KG and 1.5
     * the result is the localized "new value" text, the weight-formatted 1.5, then the kg unit
     * name, joined by single spaces.
     */
    private fun getNewValueMessage(value: Float, unit: ProductUnit): String {
        val valueString = (if (unit == ProductUnit.KG) {
            weightFormatter().format(value)
        } else {
            quantityFormatter().format(value)
        }) + " " + getProductUnitName(unit)
        return getStringBlocking(Res.string.features_write_off__new_value_with_param) + " " + valueString
    }

    /**
     * Same formatter choice as getNewValueMessage, with a leading "+ ".
     */
    private suspend fun addedQuantity(quantity: Float, unit: ProductUnit): String {
        val unitName = getProductUnitName(unit)
        return "+ " + (if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter()).format(quantity) + " " + unitName
    }

    /**
     * Covers every ProductUnit with no else branch, so a new unit must be added here before this
     * compiles.
     */
    private fun getProductUnitName(unit: ProductUnit): String = when (unit) {
        ProductUnit.ST -> getStringBlocking(Res.string.features_write_off__unit_st)
        ProductUnit.KG -> getStringBlocking(Res.string.features_write_off__unit_kg)
        ProductUnit.UP -> getStringBlocking(Res.string.features_write_off__unit_up)
    }

    /**
     * Name and PLU go on separate lines, e.g. name, newline, then the localized PLU label, a space
     * and the PLU.
     */
    private fun getProductNameAndPlu(productName: String, productPlu: String): String {
        val plu = getStringBlocking(Res.string.features_write_off__plu)
        return "$productName\n$plu $productPlu"
    }

    /**
     * Same formatter choice, after the localized "was deleted" text.
     */
    private suspend fun removedQuantity(quantity: Float, unit: ProductUnit): String {
        return getStringBlocking(Res.string.features_write_off__was_deleted) + " " + (if (unit == ProductUnit.KG) {
            weightFormatter().format(quantity)
        } else {
            quantityFormatter().format(quantity)
        }) + " " + getProductUnitName(unit)
    }

    private suspend fun checkCis(cis: String, plu: String? = null) {
        // Only external-marking positions are checked. With no current position, or another kind,
        // the scan is dropped without touching loading or error state.
        val position =
            currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return
        // runCatching also catches cancellation. ensureActive rethrows it when this coroutine
        // itself was cancelled, so a cancelled check ends quietly instead of showing the error
        // snackbar. A CancellationException from elsewhere, with this coroutine still active,
        // falls through and is reported like any other failure. Every failure, cancellation
        // included, is logged first.
        val checkInfo = runCatching { checkCisUseCase(cis, plu) }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
        }.getOrElse {
            updateState {
                it.copy(
                    positionData = it.positionData.copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }
            // Indefinite, so the error stays until the user retries.
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    message = it.message ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = {
                                launch {
                                    checkCis(cis, plu)
                                }
                                hideSnackbar()
                            }
                        )
                    )
                ),
                snackbarDuration = SnackbarDuration.Indefinite,
            )
            return
        }
        // A successful response clears any earlier error flag before the verdict is handled,
        // including the error left by a failed attempt that was then retried.
        updateState {
            it.copy(
                positionData = it.positionData.copy(
                    isLoading = false,
                    isError = false
                )
            )
        }
        when (checkInfo.allowed) {
            // No verdict from the check: run the position's marking actions, then add the code
            null -> {
                // listOfNotNull gives an empty list when the check returned no marking action.
                checkMarkingActions(
                    position,
                    listOfNotNull(checkInfo.markingAction),
                ) {
                    addCis(cis)
                }
            }

            // Information only: this verdict never adds the code.
            WriteOffCheckCisInfo.Allowed.AddInPreviousWriteOff -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getStringBlocking(Res.string.features_write_off__error),
                        message = getStringBlocking(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__ok),
                                action = {
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // Information only: this verdict never adds the code.
            WriteOffCheckCisInfo.Allowed.AddNotPossible -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getStringBlocking(Res.string.features_write_off__error),
                        message = getStringBlocking(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__ok),
                                action = {
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // "Add anyway" runs the same marking actions and add as the null verdict. The position
            // captured at the start of this check is used, even if the current position has
            // changed while the dialog was open.
            WriteOffCheckCisInfo.Allowed.AllowAdditionallyInPreviousWriteOff -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = getStringBlocking(Res.string.features_write_off__scanned_datamatrix_is_already_present_in_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__cancel),
                                action = {
                                    hideDialog()
                                },
                                isPrimary = false
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__add_anyway),
                                action = {
                                    launch {
                                        checkMarkingActions(
                                            position,
                                            listOfNotNull(checkInfo.markingAction),
                                        ) {
                                            addCis(cis)
                                        }
                                    }
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }

            // Same override flow as the previous-write-off case, with a different message.
            WriteOffCheckCisInfo.Allowed.AllowAdditionallyNotPossible -> {
                showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        title = getStringBlocking(Res.string.features_write_off__this_datamatrix_sold_or_in_another_write_off_document),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__cancel),
                                action = {
                                    hideDialog()
                                },
                                isPrimary = false
                            ),
                            BaseScreenComponent.DialogConfig.Button(
                                text = getStringBlocking(Res.string.features_write_off__add_anyway),
                                action = {
                                    launch {
                                        checkMarkingActions(
                                            position,
                                            listOfNotNull(checkInfo.markingAction),
                                        ) {
                                            addCis(cis)
                                        }
                                    }
                                    hideDialog()
                                }
                            )
                        )
                    )
                )
            }
        }
    }
}
