package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.CountedQuantity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper.UiShipmentPositionTypedMapper

@Deprecated(message = "")
class DefaultShipmentPositionComponent(
    override val componentContext: ComponentContext,
    private var shipmentId: String,
    private var positionId: String,
) : DefaultBaseScreenComponent<
        ShipmentPositionComponent.Intent,
        ShipmentPositionComponent.State,
        ShipmentPositionComponent.Effect,
        ShipmentPositionComponent.Route,
    >(),
    ShipmentPositionComponent {

    private var position: ShipmentPosition? = null

    private fun deleteAllVeterinaryRiskStacks(position: ShipmentPosition.VeterinaryRiskPosition) {
        val stacks = position.stacks

        // With no stacks there is nothing to send per stack, so the position quantity is set to
        // zero directly without launching a coroutine.
        if (stacks.isEmpty()) {
            updatePositionQuantity(0f)

            return
        }

        launch {
            val result = try {
                withLoading {
                    // Stacks are zeroed one at a time in list order. If one call throws, the loop
                    // stops: earlier stacks stay zeroed, the rest keep their quantity, and the
                    // position is not refetched.
                    stacks.forEach { stack ->
                        updatePositionQuantityUseCase(
                            shipmentTaskId = shipmentId,
                            stackId = stack.id,
                            quantity = 0f,
                        )
                    }

                    // The position is refetched only after every stack update succeeds, so the
                    // state shows the totals as stored rather than a local guess.
                    val updatedPosition = fetchPositionUseCase(
                        shipmentTaskId = shipmentId,
                        positionId = positionId,
                    )

                    // The field is stored before the state is rebuilt, so both hold the same
                    // refetched position.
                    this@DefaultShipmentPositionComponent.position = updatedPosition
                    stateUpdate(updatedPosition)
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // Rethrows if the coroutine itself has been cancelled
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }

            // On success there is no dialog. Only a failure goes on to show the error.
            val error = result.exceptionOrNull() ?: return@launch

            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_shipmen_requests__errors__source_gk_system),
                    message = error.message.toString(),
                    onDismiss = { hideDialog() },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_shipment__ok),
                            { hideDialog() },
                        ),
                    ),
                ),
            )
        }
    }

    fun stateUpdate(position: ShipmentPosition) {
        updateState { state ->
            state.copy(position = UiShipmentPositionTypedMapper(position))
        }
    }

    override fun updateCountedQuantity(
        countedQuantity: CountedQuantity?,
    ) {
        updateState { state ->
            state.copy(countedQuantity = countedQuantity)
        }
    }

    override fun setVeterinaryPositionProductionDateError(isError: Boolean) {
        updateState { state ->
            state.copy(isVeterinaryPositionProductionDateError = isError)
        }
    }

    override fun setVeterinaryPositionExpirationDateError(isError: Boolean) {
        updateState { state ->
            state.copy(isVeterinaryPositionExpirationDateError = isError)
        }
    }

    /**
     * The finally block clears the loading flag whether the block returns, throws or is cancelled.
     * The flag is never left set.
     */
    private suspend inline fun <T> withLoading(block: suspend () -> T): T {
        return try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { state ->
            state.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState { state ->
            state.copy(isLoading = false)
        }
    }

    private fun CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ) {
        launch {
            runCatching {
                withLoading {
                    block()
                }
            }.onFailure {
                Logger.e("", it)
            }.onFailure { error ->
                runCatching {
                    // A failure while showing the error is only logged, so onError below still
                    // runs.
                    showError(
                        config = showConfig,
                        throwable = error,
                    )
                }.onFailure {
                    Logger.e("", it)
                }

                onError(error)
            }
        }
    }

    private suspend inline fun runWithError(
        showConfig: ShowErrorConfig,
        onError: (Throwable) -> Unit = {},
        block: suspend () -> Unit,
    ): Result<Unit> {
        val result = try {
            block()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrows if the coroutine itself has been cancelled
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }

        // The error is shown before onError runs. The result is returned so the caller can still
        // branch on it.
        result.exceptionOrNull()?.let { throwable ->
            showError(showConfig, throwable)
            onError(throwable)
        }

        return result
    }
}
