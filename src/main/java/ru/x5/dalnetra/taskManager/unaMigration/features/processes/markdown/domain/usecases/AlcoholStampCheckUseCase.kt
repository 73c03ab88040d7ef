/*
 * Forwards a PLU and an alcohol stamp to the repository's stamp check; the caller gets no result
 * value back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository

@Deprecated(message = "")
class AlcoholStampCheckUseCase(private val repository: MarkdownRepository) {
    suspend operator fun invoke(plu: String, stamp: String) {
        repository.alcoholStampCheck(plu, stamp)
    }
}
