/*
 * Turns one load-parameters object into the repository's separate paging and sort arguments and
 * returns the repository's page result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository.WriteOffDetailRepository

/**
 * Загружает страницу категорий списаний.
 * @property writeOffDetailRepository репозиторий данных категорий списаний.
 */
class LoadWriteOffDetailPageUseCase(
  private val writeOffDetailRepository: WriteOffDetailRepository
) {

  /**
   * Загружает страницу категорий списаний.
   */
  suspend operator fun invoke(params: WriteOffLoadParams): Result<WriteOffDetailModel> {
    // Page and page size go to PagingParams by position, so their order must match its
    // constructor; the sort is forwarded as is, and the repository's own default sort is null.
    return writeOffDetailRepository.getCategoriesPage(
      PagingParams(
        params.page,
        params.pageSize
      ), params.sort
    )
  }
}
