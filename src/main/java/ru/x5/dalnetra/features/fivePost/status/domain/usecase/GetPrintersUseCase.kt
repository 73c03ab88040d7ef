/*
 * Suspends on StatusRepository.getPrinters and returns its FivePostPrinter list, whose entries
 * PrintCargoBarcodeUseCase accepts.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetPrintersUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke() = repository.getPrinters()
}
