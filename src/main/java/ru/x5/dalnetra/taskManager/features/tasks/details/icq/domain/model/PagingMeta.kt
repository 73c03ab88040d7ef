package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

/**
 * Метаданные пагинации. Пока `page < totalPages`, есть следующая страница.
 */
data class PagingMeta(
    val total: Int,
    val page: Int,
    val pageSize: Int,
    val totalPages: Int,
) {
    /**
     * Example: page 2 of 3 gives true; page 3 of 3 gives false.
     */
    val hasNextPage: Boolean get() = page < totalPages
}
