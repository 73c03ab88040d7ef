package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus

internal class DefaultProductRecountComponent(
) : DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>(),
    ProductRecountComponent {

    private val taskId: String = parameters.data.taskId
    private val productId: String = parameters.data.productId

    private val updateTaskScreenFromDbFlow = MutableStateFlow(false)

    // Значения, отображаемые на UI до сохранения в БД.
    private val optimisticPackCount = MutableStateFlow(parameters.data.countPacks)
    private val optimisticCount = MutableStateFlow(parameters.data.count?.toDouble())

    /**
     * Обновляет количество товара и упаковок локально, а затем сохраняет их в базу данных.
     *
     *
     * Обновляет StateFlow-переменные [optimisticCount] и [optimisticPackCount] и сохраняет
     * в локальную БД только в том случае, если это не первый пересчёт
     *
     * @param newCount Новое количество единичного товара. Может быть `null`, если значение отсутствует.
     * @param newPacks Новое количество упаковок. Может быть `null`, если значение отсутствует.
     * @param onComplete Функция обратного вызова, которая вызывается после завершения обновления.
     */
    private fun updateProductCountAndPacks(newCount: Double?, newPacks: Int?, onComplete: () -> Unit = {}) {
        // The flag is read before the optimistic values change. On the first count, values stay
        // only in memory until the screen is left.
        val isFirstCount = state.value.isFirstCount
        optimisticCount.update { newCount }
        optimisticPackCount.update { newPacks }
        if (isFirstCount.not()) {
            // The UI keeps null, but the database gets 0. For example, a cleared pack field is
            // stored as 0 packs.
            onlySaveToDbUnitsAndPacks(newCount ?: 0.0, newPacks ?: 0, onComplete)
        } else {
            onComplete()
        }
    }

    /**
     * Обновляет количество упаковок товара локально, а затем сохраняет в базу данных.
     *
     * Обновляет StateFlow-переменную [optimisticPackCount] и сохраняет в локальную БД
     * только в том случае, если это второй пересчёт
     *
     * @param newPacks Новое количество упаковок. Может быть `null`, если значение отсутствует.
     * @param onComplete Функция обратного вызова, которая вызывается после завершения обновления.
     */
    private fun newUpdatePackCount(newPacks: Int?, onComplete: () -> Unit) {
        val isFirstCount = state.value.isFirstCount
        optimisticPackCount.update { newPacks }
        if (isFirstCount.not()) {
            // As above, null packs are stored as 0.
            onlySaveToDbPacks(newPacks ?: 0, onComplete)
        } else {
            onComplete()
        }
    }

    /**
     * Выполняет сохранение пересчитанных данных только если у задачи нет подстатуса
     * и количество товара изменилось.
     * Возвращает `false`, если задача не найдена в кеше или произошла ошибка.
     */
    suspend fun ifNewSaveDataAndActivateLiOnScreenLeave(): Boolean {
        return runCatching {
            val taskDbModel = loadFromCacheLocalInventoryTaskUseCase(taskId)
                ?: return false
            val initialCounts = state.value.initialCounts
            // With no changes or with any substatus set, nothing is saved and the function still
            // returns true.
            if (hasChanges(initialCounts) && taskDbModel.substatus == LocalInventoryTaskSubstatus.NULL_STATUS) {
                updateStateBy { copy(isUpdating = true) }
                val inventoryId = taskDbModel.inventoryId
                val liProductQuantityChanges = LiProductQuantityChanges(
                    productId = productId,
                    count = optimisticCount.value,
                    recountDateTimeUtc = LocalDateTime.now(),
                    countPacks = optimisticPackCount.value
                )
                localInventoryFirstRecountUseCase(taskId, liProductQuantityChanges, inventoryId)
                liTaskFetchAndReplaceUseCase(taskId, true)
                // The flag is set only after the save and the fetch finish, so the screen reloads
                // data that already holds the new counts.
                updateTaskScreenFromDbFlow.update {
                    true
                }
                updateStateBy { copy(isUpdating = false) }
            }
        }.onFailure {
            Logger.e("", it)
            updateStateBy { copy(isUpdating = false) }
            // runCatching also catches coroutine cancellation; ensureActive rethrows it when this
            // coroutine's job is cancelled, so a cancelled leave is not treated as an ordinary
            // failure.
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // Any failure other than a live cancellation ends here, and the function returns
            // false.
            handleErrors(it)
        }.isSuccess
    }
}
