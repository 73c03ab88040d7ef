package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.repository

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.AddItemRequest
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryRequest
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.AutoAdaptation

/**
 * Механизм, который на выходе дает результат [AutoAdaptation.Result]:
 * [AutoAdaptation.Result.AddedItemsToBasket], [AutoAdaptation.Result.Created] или [AutoAdaptation.Result.Released]
 *
 * Чтобы перейти к следующему этапу, используем рекурсию, вызывая [adapt] с текущими входными данными.
 * Перед рекурсивным вызовом обязательно обновляется состояние [currentState],
 * иначе вызовы уйдут в бесконечную петлю.
 *
 * Ошибки GK обрабатываются через [legacyHandleGkError]: ошибка не от GK или ошибка авторизации
 * пробрасывается дальше, остальные ошибки GK переводят адаптацию на другой этап.
 * */
class AutoAdaptationImpl(
    private val localInventoryApi: InventoryLocalApi,
    private val userInfoStorage: UserInfoStorage,
) : AutoAdaptation {

    // Кэшируем текущий результат, который сохранили на последней итерации
    @Volatile
    private var currentResult: AutoAdaptation.Result? = null

    /**
     * Кэшируем id созданной инвентаризации, т.к. в State.RELEASE нужно релизить эту инвентаризацию
     * */
    @Volatile
    private var inventoryId: Long? = null

    /**
     * State is kept per instance and is never reset here. After one full run it stays FINISH, so
     * later calls only repeat the cached result.
     */
    @Volatile
    private var currentState: State = State.CREATE

    /**
     * Transitions: CREATE goes to RELEASE on success, or to ADD_ITEMS_TO_BASKET on a GK error.
     * RELEASE and ADD_ITEMS_TO_BASKET both go to FINISH.
     */
    private enum class State {
        CREATE,
        ADD_ITEMS_TO_BASKET,
        RELEASE,
        FINISH,
    }

    override suspend fun adapt(
        item: TopTaskItem,
        onResult: suspend (AutoAdaptation.Result) -> Unit,
    ): Unit = withContext(Dispatchers.IO) {
        // Each branch sets the next state before recursing, so one call nests at most three more
        // adapt calls.
        when (currentState) {
            State.CREATE -> {
                // Создание локальной инвентаризации
                runCatching { createLocalInventoryInGk(item) }
                    .onFailure {
                        Logger.e("", it)
                        // runCatching also catches cancellation, so ensureActive rethrows it when
                        // this coroutine was cancelled and keeps it from being handled as a GK
                        // error.
                        if (it is CancellationException) currentCoroutineContext().ensureActive()
                    }
                    .legacyHandleGkError { error ->
                        // Ошибка не от GK или ошибка авторизации пробрасывается дальше
                        if (!error.isGk() || error is LegacyHandledGkError.Unauthorized) throw error.throwable

                        // Уйти на следующий этап - добавление товара в корзину
                        currentState = State.ADD_ITEMS_TO_BASKET
                        // If the inventory could not be created in GK, the item is added to the
                        // basket instead.
                        this@AutoAdaptationImpl.adapt(item = item, onResult = onResult)
                    }
                    .onSuccess { id ->
                        // Сохраняем id и уходим на этап релиза
                        inventoryId = id

                        currentState = State.RELEASE
                        this@AutoAdaptationImpl.adapt(item = item, onResult = onResult)
                    }
            }

            // There is no fallback here: any failure, GK or not, is rethrown by getOrThrow and the
            // state stays ADD_ITEMS_TO_BASKET.
            State.ADD_ITEMS_TO_BASKET -> {
                // Добавление товара в корзину локальной инвентаризации
                runCatching { addItemsToLocalInventoryBasket(item) }
                    .onFailure {
                        Logger.e("", it)
                        // ensureActive rethrows if this coroutine was cancelled, so cancellation
                        // is not swallowed by runCatching.
                        if (it is CancellationException) currentCoroutineContext().ensureActive()
                    }
                    .getOrThrow()

                // Уйти на завершающий этап
                currentState = State.FINISH
                currentResult = AutoAdaptation.Result.AddedItemsToBasket
                this@AutoAdaptationImpl.adapt(item = item, onResult = onResult)
            }

            // inventoryId is set only by a successful CREATE, which is the only way into this
            // state.
            State.RELEASE -> {
                // Релиз локальной инвентаризации
                runCatching { releaseLocalInventoryInGk(inventoryId!!) }
                    .onFailure {
                        Logger.e("", it)
                        // ensureActive rethrows if this coroutine was cancelled, so cancellation
                        // is not treated as a GK error.
                        if (it is CancellationException) currentCoroutineContext().ensureActive()
                    }
                    .legacyHandleGkError { error ->
                        // Ошибка не от GK или ошибка авторизации пробрасывается дальше
                        if (!error.isGk() || error is LegacyHandledGkError.Unauthorized) throw error.throwable

                        // Уйти на завершающий этап
                        currentState = State.FINISH
                        // A GK error on release still reports Created, because the inventory
                        // already exists.
                        currentResult = AutoAdaptation.Result.Created
                        this@AutoAdaptationImpl.adapt(item = item, onResult = onResult)
                    }
                    .onSuccess {
                        // Уйти на завершающий этап
                        currentState = State.FINISH
                        currentResult = AutoAdaptation.Result.Released
                        this@AutoAdaptationImpl.adapt(item = item, onResult = onResult)
                    }
            }

            State.FINISH -> {
                // Every path into FINISH sets currentResult first.
                onResult.invoke(currentResult!!)
            }
        }
    }

    /**
     * Создает локальную инвентаризацию с одной позицией по PLU товара и возвращает ее id
     * */
    private suspend fun createLocalInventoryInGk(item: TopTaskItem): Long {
        // Now is read once, so the date and dateStart come from the same moment.
        val currentDate = LocalDateTime.now()
        val date = LocalDateTimeFormat.dd_MM_yyyy.format(currentDate.date)
        return localInventoryApi.createLocalInventory(
            request = LocalInventoryRequest(
                name = "MRM - " + userInfoStorage.get()?.username,
                date = date,
                dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.format(currentDate),
                positions = listOf(
                    LocalInventoryPosition(
                        article = item.plu.toInt(),
                        quantity = 0f,
                        withDependentArticles = true,
                    )
                ),
            )
        ).id
    }

    /**
     * Добавляет товар в корзину локальной инвентаризации
     * */
    private suspend fun addItemsToLocalInventoryBasket(item: TopTaskItem) {
        localInventoryApi.addItemsInBasketSuspend(
            request = listOf(
                AddItemRequest(
                    plu = item.plu,
                    title = item.name,
                    category = item.category.code,
                    oldPrice = item.regularPrice,
                    price = item.sellingPrice,
                    unit = item.unit?.code ?: ProductUnit.ST.code,    // по умолчанию - штуки
                    stock = item.stock,
                )
            )
        )
    }

    private suspend fun releaseLocalInventoryInGk(inventId: Long) {
        localInventoryApi.releaseLocalInventory(inventId)
    }
}
