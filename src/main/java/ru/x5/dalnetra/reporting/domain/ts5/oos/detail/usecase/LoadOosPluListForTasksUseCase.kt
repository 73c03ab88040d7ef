/*
 * Gathers every page of PLU items for task creation into one list, optionally filtered by ui3 and
 * category ids. Pages are requested one after another, starting from the given page. Any failed
 * page aborts the whole load, and runCatching turns that error into a failed Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluListDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosPluItem
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

/**
 * UseCase для получения списка PLU позиций для создания задач
 */
class LoadOosPluListForTasksUseCase(
    private val oosDetailRepository: OosDetailRepository
) {
    suspend operator fun invoke(
        page: Int = 1,
        pageSize: Int = 100,
        ui3Ids: List<String>? = null,
        categoryIds: List<String>? = null
    ): Result<OosPluListDetail> = runCatching {
        var currentPage = page
        val allItems = mutableListOf<OosPluItem>()
        // Starts true, so at least one page is always requested. It is cleared when a page is
        // marked last or is shorter than pageSize; with pageSize 100, a page of 40 items ends the
        // loop.
        var hasMorePages = true

        // Загружаем все страницы
        while (hasMorePages) {
            val params = PagingParams(
                page = currentPage,
                size = pageSize
            )

            // getOrThrow rethrows a page failure, so items already loaded from earlier pages are
            // dropped.
            val detail = oosDetailRepository.getOosPluListForTasks(
                paging = params,
                ui3Ids = ui3Ids,
                categoryIds = categoryIds
            ).getOrThrow()

            allItems.addAll(detail.items)

            // Проверяем, есть ли еще страницы
            hasMorePages = !detail.isLast && detail.items.size == pageSize
            currentPage++
        }

        // Возвращаем все загруженные данные
        OosPluListDetail(
            isLast = true,
            items = allItems,
            total = allItems.size
        )
    }
}
