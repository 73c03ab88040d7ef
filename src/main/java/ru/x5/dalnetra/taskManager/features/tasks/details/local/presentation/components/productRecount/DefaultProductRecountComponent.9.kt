/*
 * Drives the recount screen for one product in a local inventory task. It keeps the product data
 * and optimistic pack and unit counts in state flows. hasChanges compares the latest counts with
 * the counts captured at start. handleErrors turns a failure into a UI reaction: it first clears
 * any full-screen loader, then dispatches on the kind of resolved error.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_title
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.LI_COUNT_ROUND_FACTOR
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException

internal class DefaultProductRecountComponent(
    componentContext: AppComponentContext,
    private val productId: String,
    data: UiLocalInventoryTaskProduct?,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext), ProductRecountComponent {

    /**
     * Null means no optimistic pack count is pending, so hasChanges falls back to the pack count
     * in data.
     */
    private val optimisticPackCount = MutableStateFlow<Int?>(null)
    private val optimisticCount = MutableStateFlow<Double?>(null)
    /**
     * Holds the constructor's data in a flow so it can be replaced; while it is null, hasChanges
     * always returns false.
     */
    private val data = MutableStateFlow(data)

    // Compares the latest known counts (stored, optimistic or initial data) with the counts captured at start.
    private suspend fun hasChanges(initialCounts: InitialCounts?): Boolean {
        val currentData = data.value ?: return false
        // first() takes a single snapshot of the subscription instead of watching it.
        val currentProduct = subscribeToLocalInventoryProductUseCase(productId).first()
        // The stored product's value wins, then the optimistic value, then the data value; packs
        // below use the same order.
        val currentUnits = currentProduct?.countedQuantityUnits
            ?: optimisticCount.value
            ?: currentData.countedQuantityUnits
        val currentPacks = currentProduct?.countedQuantityPacks
            ?: optimisticPackCount.value
            ?: currentData.countedQuantityPacks
        val initialPacks = initialCounts?.countedQuantityPacks
        val initialUnits = initialCounts?.countedQuantityUnits

        // A missing unit count is treated as 0.0 on both sides, so null against 0.0 is not a
        // change. Packs are compared without that default, so null against 0 is a change.
        val normalizedCurrentUnits = (currentUnits ?: 0.0).normalizeCount()
        val normalizedInitialUnits = (initialUnits ?: 0.0).normalizeCount()

        return currentPacks != initialPacks || normalizedCurrentUnits != normalizedInitialUnits
    }

    /**
     * Rounds to the grid set by LI_COUNT_ROUND_FACTOR, so tiny floating-point drift is not
     * reported as an edit. For example, with a factor of 1000, 2.0000001 becomes 2000.0001, which
     * rounds to 2000 and gives back 2.0.
     */
    private fun Double.normalizeCount(): Double =
        kotlin.math.round(this * LI_COUNT_ROUND_FACTOR) / LI_COUNT_ROUND_FACTOR

    private suspend fun handleErrors(throwable: Throwable, disableLoaderIfActive: Boolean = true) {
        if (disableLoaderIfActive) {
            // If the loader is already off, the state is returned unchanged.
            updateStateBy {
                if (it.fullScreenLoader) {
                    it.copy(fullScreenLoader = false)
                } else {
                    it
                }
            }
        }

        // The throwable is converted with asException before it is resolved, but the fallback
        // branches pass on the original throwable.
        when (val error = taskManagerErrorHandler.resolve(throwable.asException())) {
            is TaskManagerResolvedError.Gk -> {
                // A null description becomes an empty message.
                handleGkError(error.exception.description.orEmpty())
            }

            is TaskManagerResolvedError.AuraTasks -> {
                handleAuraTaskHttpError(error.exception)
            }

            is TaskManagerResolvedError.Platform -> {
                // Only a Platform error whose source is a PollStatusFailureException gets
                // poll-specific handling. Any other source goes to the generic handler, as Legacy
                // errors do.
                when (val source = error.source) {
                    is PollStatusFailureException -> {
                        handlePollStatusException(source)
                    }

                    else -> {
                        handleOtherErrors(throwable)
                    }
                }
            }

            is TaskManagerResolvedError.Legacy -> {
                handleOtherErrors(throwable)
            }
        }
    }

    private suspend fun handleGkError(gkErrorMessage: String) {
        val title = getString(Res.string.features_tasks_details_local_inventory__default_error_title)
        val buttonText = getString(Res.string.local_inventory_close)
        // The arguments are message, button text and title. Both callbacks are empty lambdas, so
        // this method attaches no action to them.
        route(
            Route.Warning(
                gkErrorMessage, buttonText, title, {}, {}
            )
        )
    }
}
