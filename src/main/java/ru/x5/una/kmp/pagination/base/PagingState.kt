package ru.x5.una.kmp.pagination.base

/**
 * Класс данных, представляющий текущее состояние пагинации данных.
 *
 * @param T Тип элементов данных.
 * @property event Текущее событие пагинации, указывающее на состояние загрузки.
 * @property items Список элементов данных, загруженных в текущем состоянии.
 */
data class PagingState<T>(val event: PagingEvent, val items: List<T>)
