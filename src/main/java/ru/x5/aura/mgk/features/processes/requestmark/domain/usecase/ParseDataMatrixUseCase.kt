/*
 * Parses scanned DataMatrix data for an article by delegating to the repository. The use case does
 * no validation, so empty data reaches the repository as is.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.usecase

import ru.x5.aura.mgk.features.processes.requestmark.domain.model.MarkDataMatrix
import ru.x5.aura.mgk.features.processes.requestmark.domain.repository.RequestMarkRepository

/**
 * Парсинг датаматрикса.
 */
class ParseDataMatrixUseCase(private val repository: RequestMarkRepository) {

    suspend operator fun invoke(data: String, article: String): MarkDataMatrix {
        return repository.parseDataMatrix(data, article)
    }

}
