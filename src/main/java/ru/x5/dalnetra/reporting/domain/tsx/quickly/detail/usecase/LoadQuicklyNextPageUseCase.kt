/*
 * Loads the following page of quickly detail by passing the given URL unchanged to the
 * repository's getNext and returning its Result as is, so a failure stays inside the Result.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyDetail
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.repository.QuicklyDetailRepository

class LoadQuicklyNextPageUseCase(
    private val quicklyDetailRepository: QuicklyDetailRepository
) {
    suspend operator fun invoke(
        nextUrl: String,
    ): Result<QuicklyDetail> = quicklyDetailRepository.getNext(nextUrl = nextUrl)
}
