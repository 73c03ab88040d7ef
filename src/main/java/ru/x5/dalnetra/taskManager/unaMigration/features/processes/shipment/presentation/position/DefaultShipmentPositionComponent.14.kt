package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_kg
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_st
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__unit_up

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
internal class DefaultShipmentPositionComponent : DefaultBaseScreenComponent<ShipmentPositionComponent.Intent, ShipmentPositionComponent.State, ShipmentPositionComponent.Effect, ShipmentPositionComponent.Route>(),
    ShipmentPositionComponent {
    private var position: ShipmentPosition? = null

    private suspend fun runWithError(
        showConfig: ShowErrorConfig,
        onError: (throwable: Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Result<Unit> {
        val result = try {
            Result.success(block())
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is passed on instead of being turned into a failure
            if (t is CancellationException) {
                // ensureActive throws this coroutine's own cancellation if its job was cancelled;
                // otherwise the caught exception is rethrown as is. Either way no error is shown
                // and onError is not called.
                currentCoroutineContext().ensureActive()
                throw t
            }
            Result.failure(t)
        }
        return result
            .onFailure {
                // The error is shown before onError runs, so the callback sees the UI already
                // reporting the failure.
                showError(showConfig, it)
                onError(it)
            }
    }

    private suspend fun <T> runWithErrorGk(
        showConfig: ShowErrorConfig,
        onError: (throwable: Throwable) -> Unit = {},
        block: suspend () -> T,
    ): Result<T> {
        // Same catch and cancellation rules as runWithError, but this version returns the block's
        // value.
        val result = try {
            Result.success(block())
        } catch (t: Throwable) {
            Logger.e("", t)
            // Cancellation is passed on instead of being turned into a failure
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
                throw t
            }
            Result.failure(t)
        }
        return result
            .legacyHandleGkError { throwable ->
                showError(showConfig, throwable)
                onError(throwable)
            }
    }


    internal suspend fun showError(config: ShowErrorConfig, throwable: Throwable) {
        // Uses the throwable's own message, which may be null.
        showError(config, throwable, throwable.message)
    }

    internal suspend fun showError(config: ShowErrorConfig, throwable: Throwable, message: String?) {
        when (config) {
            is ShowErrorConfig.Dialog -> showErrorDialog(message = message)
            is ShowErrorConfig.SnackbarRetry -> {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = message,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = getString(Res.string.features_shipment__ok),
                                onClick = { config.onRetryClick(throwable) }
                            ),
                        ),
                    )
                )
            }
        }
    }


    private suspend fun showErrorDialog(
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                text = message,
                title = title,
                onClose = ::hideDialog,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = buttonText ?: getString(Res.string.features_shipment__ok),
                        onClick = {
                            hideDialog()
                            onButtonClicked?.invoke()
                        }
                    )
                )
            )
        )
    }

    private fun showActionDialog(
        title: String? = null,
        message: String = "",
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        secondButtonText: String,
        onSecondButtonClick: (() -> Unit)? = null,
        thirdButtonText: String,
        onThirdButtonClick: (() -> Unit)? = null,
    ) = showDialog(
        dialogConfig = BaseScreenComponent.DialogConfig.Empty(
            title = title,
            text = message,
            onClose = ::hideDialog,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = firstButtonText,
                    onClick = {
                        hideDialog()
                        onFirstButtonClick()
                    }
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = secondButtonText,
                    onClick = {
                        hideDialog()
                        onSecondButtonClick?.invoke()
                    },
                    false
                ),
                BaseScreenComponent.DialogConfig.Button(
                    text = thirdButtonText,
                    onClick = {
                        hideDialog()
                        onThirdButtonClick?.invoke()
                    },
                    false
                ),
            )
        )
    )

    /**
     * Does nothing when position is null or is not of type T. stateUpdate gets the same instance
     * after it has been changed in place.
     */
    private inline fun <reified T : ShipmentPosition> updatePositionWithState(update: T.() -> Unit) {
        (position as? T)?.let {
            it.update()
            stateUpdate(it)
        }
    }

    private suspend fun getAddedQuantityMessage(quantity: Float, unit: ProductUnit): String {
        val unitName = getProductUnitName(unit)
        // KG quantities use the weight formatter and every other unit uses the quantity formatter.
        // The result reads "+ <quantity> <unit name>".
        val formattedQuantity = if (unit == ProductUnit.KG) weightFormatter().format(quantity) else quantityFormatter().format(quantity)
        return "+ $formattedQuantity $unitName"
    }

    /**
     * This when is an expression over ProductUnit, so a new enum value will not compile until it
     * gets a unit name here. It uses getStringBlocking because this function is not suspend.
     */
    private fun getProductUnitName(unit: ProductUnit) = when (unit) {
        ProductUnit.ST -> getStringBlocking(Res.string.features_shipment__unit_st)
        ProductUnit.KG -> getStringBlocking(Res.string.features_shipment__unit_kg)
        ProductUnit.UP -> getStringBlocking(Res.string.features_shipment__unit_up)
    }
}
