/*
 * Forwards a next-page URL to the repository and returns its Result unchanged, with no checks of
 * its own.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.repository.RtoDailyDetailRepository

class LoadRtoDailyDetailNextPageUseCase(private val rtoDailyDetailRepository: RtoDailyDetailRepository) {
    suspend operator fun invoke(nextUrl: String) = rtoDailyDetailRepository.getNext(nextUrl)
}
