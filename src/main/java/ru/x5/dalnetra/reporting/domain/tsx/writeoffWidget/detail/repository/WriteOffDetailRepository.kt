package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffSort
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel

/**
 * Репозиторий данных категорий списаний.
 */
interface WriteOffDetailRepository {

  /**
   * Загружает страницу категорий списаний.
   * @param paging параметры пагинации.
   * @param sort параметры сортировки.
   */
  suspend fun getCategoriesPage(
    paging: PagingParams = PagingParams(),
    sort: WriteOffSort? = null
  ): Result<WriteOffDetailModel>

  /**
   * Totals take no paging or sort, so one call covers the whole list. Errors come back inside the
   * Result rather than being thrown to the caller.
   */
  suspend fun getCategoriesTotalPage(): Result<WriteOffTotalModel>

  /**
   * Загружает следующую страницу категорий списаний по указанному урлу.
   */
  suspend fun getNext(nextUrl: String): Result<WriteOffDetailModel>
}
