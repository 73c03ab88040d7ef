package ru.x5.mrm.top.adaptation

import ru.x5.mrm.top.v2.domain.TopTaskItem

/**
 * Базовый интерфейс автоадаптации.
 * Принимает объект [TopTaskItem] и возвращает результат работы автоадаптации.
 */
internal interface AutoAdaptation {

    /**
     * Запускает работу автоадаптации, которая принимает на вход [item]
     * и передаёт результат работы в [onResult]
     */
    suspend fun adapt(
        item: TopTaskItem,
        onResult: suspend (Result) -> Unit
    )

    /**
     * Результат работы автоадаптации.
     *
     * [Released] - задача освобождена.
     *
     * [AddedItemsToBasket] - товары добавлены в корзину.
     *
     * [Created] - задача создана.
     */
    sealed class Result {

        // Results carry no data, so a handler can only tell which outcome happened, and a `when`
        // over the sealed class covers all three cases.
        internal object Released : Result()

        internal object AddedItemsToBasket : Result()

        internal object Created : Result()
    }
}
