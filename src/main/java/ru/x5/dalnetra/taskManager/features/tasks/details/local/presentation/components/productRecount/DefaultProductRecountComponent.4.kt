package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct

class DefaultProductRecountComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val productId: String,
) : ProductRecountComponent, DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(
    componentContext = componentContext,
) {
    private val weightAddFlow = MutableStateFlow<OnceAddedData?>(null)
    private val optimisticCount = MutableStateFlow<Double?>(null)
    private val data = MutableStateFlow<UiLocalInventoryTaskProduct?>(null)
    private val dataCollectedDeferred = CompletableDeferred<Unit>()

    private fun observeWeightAddedFlow() {
        weightAddFlow
            .onStart {
                // Weight events are not processed until the deferred completes, so a weight that
                // arrived earlier is applied only after product data is available.
                dataCollectedDeferred.await()
            }
            .onEach { data ->
                if (data != null && !data.added && data.productId == productId) {
                    // Marking the entry as added first matters because this update re-emits the
                    // flow. The copy then fails the !added check, so the same weight is never
                    // counted twice.
                    weightAddFlow.update { data.copy(added = true) }
                    addWeightToCounted(data.weight) {
                        // A null weight still goes through addToCounted but triggers no state
                        // change or WeightAdded effect.
                        data.weight?.let {
                            onWeightAdded(it)
                        }
                    }
                }
            }
            .catch { handleErrors(it) }
            .launchIn(this)
    }

    private fun addWeightToCounted(
        weight: Double?,
        onAdded: () -> Unit
    ) {
        // если первый пересчет, не нужно ждать обновления данных
        if (state.value.isFirstCount) {
            addToCounted(packCount = null, count = weight)
            onAdded()
        } else {
            addToCounted(packCount = null, count = weight, onComplete = onAdded)
        }
    }

    private fun onWeightAdded(weight: Double) {
        updateStateBy { it.copy(weight = weight) }
        postEffect(ProductRecountComponent.Effect.WeightAdded(weight))
    }

    private suspend fun retrieveIfFirstCount(): Boolean {
        // Returns false when the task is not in the cache, so a missing task is treated as a
        // recount.
        return loadFromCacheLocalInventoryTaskUseCase.invoke(taskId)?.substatus == LocalInventoryTaskSubstatus.NULL_STATUS
    }

    private fun subscribeToProductCount() {
        productCountTextFieldComponent.outcomingEvents.onEach { event ->
            when (event) {
                is ProductCountTextFieldComponent.OutcomingEvent.ValueChange -> {
                    newUpdateProductCount(event.value)
                }

                ProductCountTextFieldComponent.OutcomingEvent.ApplyClick -> {
                    postIntent(ProductRecountComponent.Intent.KeyboardApplyClick)
                }

                is ProductCountTextFieldComponent.OutcomingEvent.DecrementClick -> {
                    analytics.minusClicked(event.productUnit)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.IncrementClick -> {
                    analytics.plusClicked(event.productUnit)
                }
            }
        }.launchIn(this)
    }

    private fun subscribeToPackCount() {
        packCountTextFieldComponent.outcomingEvents.onEach { event ->
            when (event) {
                is ProductCountTextFieldComponent.OutcomingEvent.ValueChange -> {
                    // toInt drops the fraction, so 2.7 becomes 2 packs.
                    newUpdatePackCount(event.value?.toInt())
                }

                ProductCountTextFieldComponent.OutcomingEvent.ApplyClick -> {
                    postIntent(ProductRecountComponent.Intent.KeyboardApplyClick)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.DecrementClick -> {
                    analytics.minusClicked(event.productUnit)
                }
                is ProductCountTextFieldComponent.OutcomingEvent.IncrementClick -> {
                    analytics.plusClicked(event.productUnit)
                }
            }
        }.launchIn(this)
    }

    private fun newUpdateProductCount(
        newCount: Double?,
        onComplete: () -> Unit = {}
    ) {
        val isFirstCount = state.value.isFirstCount
        // The optimistic value is always stored, even when nothing is written to the database.
        optimisticCount.update { newCount }
        if (!isFirstCount) {
            // A cleared field (null) is saved as 0.0 units.
            onlySaveToDbUnits(newCount ?: 0.0, onComplete)
        } else {
            onComplete.invoke()
        }
    }
}
