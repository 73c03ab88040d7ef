package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlin.math.round
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.LI_COUNT_ROUND_FACTOR
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct

class DefaultProductRecountComponent(
    internal val taskId: String,
    private val localInventoryId: String,
    internal val productId: String,
) : DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(),
    ProductRecountComponent {

    // ───── Internal data for updates ─────
    internal val data = MutableStateFlow<UiLocalInventoryTaskProduct?>(null)
    internal val optimisticCount = MutableStateFlow<Double?>(null)
    internal val optimisticPackCount = MutableStateFlow<Int?>(null)
    private val dialogNavigation: SlotNavigation<Unit> = SlotNavigation()


    private fun onlySaveToDbUnitsAndPacks(newCount: Double, newPacks: Int, onComplete: () -> Unit) = launch {
        runCatching { updateProductLocalQuantityUseCase(taskId, productId, newCount, newPacks) }
            .onFailure {
                Logger.e("", it)
                // Propagate cancellation of the running coroutine
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .also {
                // Runs before the error handler, so onComplete fires only after a successful save.
                if (it.isSuccess) onComplete()
            }
            .onFailure {
                handleErrors(it)
            }
    }

    /**
     * A null packCount or count leaves that field unchanged. If both are null, nothing is saved
     * and onComplete never runs.
     */
    private fun addToCounted(packCount: Int?, count: Double?, onComplete: () -> Unit = {}) {
        // A missing optimistic value counts as zero, so the first addition starts from nothing.
        val currentCount = optimisticCount.value ?: 0.0
        // Sums are rounded to steps of 1/LI_COUNT_ROUND_FACTOR, so repeated additions do not pile
        // up floating-point drift in the stored count.
        val newCount = count?.let { round((currentCount + it) * LI_COUNT_ROUND_FACTOR) / LI_COUNT_ROUND_FACTOR }

        val currentPacks = optimisticPackCount.value ?: 0
        val newPacks = packCount?.let { currentPacks + it }

        when {
            (newCount != null && newPacks != null) -> updateProductCountAndPacks(newCount, newPacks, onComplete)
            (newCount != null) -> newUpdateProductCount(newCount, onComplete)
            (newPacks != null) -> newUpdatePackCount(newPacks, onComplete)
        }
    }

    private fun routeToMovementHistory() {
        // Without loaded data or a PLU, no navigation happens.
        data.value?.plu?.let { plu ->
            route(Route.MovementHistory(plu))
        }
    }

    // //─────────────────────────────────────────────── Delete Product ──────────────────────────────────

    private fun handleDeleteItem() {
        route(Route.DeleteItemDialog(
            showDialog = true,
            onDeleteItem = { deleteItem() }, onDismiss = {})
        )
    }

    private fun deleteItem() {
        // Without a PLU, nothing is deleted and no loading state is shown.
        state.value.uiLocalInventoryTaskProduct?.plu?.let { pluId ->
            launch {
                updateStateBy { copy(isLoading = true) }
                runCatching { deleteProductLocalInventoryUseCase(localInventoryId, pluIds = listOf(pluId)) }
                    .onFailure {
                        Logger.e("", it)
                        // Propagate cancellation of the running coroutine
                        if (it is CancellationException) currentCoroutineContext().ensureActive()
                    }
                    .also {
                        if (it.isSuccess) {
                            // The cached product is dropped only after the inventory delete
                            // succeeds. Loading is cleared on both outcomes.
                            deleteCachedProductUseCase(productId)
                            updateStateBy { copy(isLoading = false) }
                            routeBack()
                        } else updateStateBy { copy(isLoading = false) }
                    }
                    .onFailure { handleErrors(it) }
            }
        }
    }

    private fun openAddToCountedDialog() {
        dialogNavigation.activate(Unit)
    }
}
