package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository.WriteOffDetailRepository

/**
 * Загружает итоговые данные списаний.
 * @property writeOffDetailRepository репозиторий данных категорий списаний.
 */
class LoadWriteOffDetailTotalUseCase(
  private val writeOffDetailRepository: WriteOffDetailRepository
) {

  /**
   * Загружает итоговые данные списаний.
   */
  suspend operator fun invoke(): Result<WriteOffTotalModel> {
    // Nothing is passed, so the totals never depend on the current page, page size or sort order.
    return writeOffDetailRepository.getCategoriesTotalPage()
  }
}
