package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.repository.WriteOffDetailRepository

/**
 * Загружает следующую страницу категорий списаний по указанному урлу.
 * @property writeOffDetailRepository репозиторий данных категорий списаний.
 */
class LoadWriteOffDetailNextPageUseCase(
  private val writeOffDetailRepository: WriteOffDetailRepository
) {

  /**
   * Загружает следующую страницу категорий списаний.
   */
  suspend operator fun invoke(nextUrl: String): Result<WriteOffDetailModel> {
    // The URL goes to the repository unchanged; this class neither checks nor rebuilds it.
    // Failures stay inside the returned Result.
    return writeOffDetailRepository.getNext(nextUrl)
  }
}
