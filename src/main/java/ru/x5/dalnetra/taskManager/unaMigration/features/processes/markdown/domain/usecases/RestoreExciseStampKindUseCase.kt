/*
 * Restores an excise stamp for a PLU from its series and number through
 * RestoreAlcoholStampRepository, passing each value by name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.RestoreAlcoholStampRepository

@Deprecated(message = "")
class RestoreExciseStampKindUseCase(private val repository: RestoreAlcoholStampRepository) {
    suspend operator fun invoke(plu: String, series: String, number: String) {
        repository.restoreExciseStamp(plu = plu, series = series, number = number)
    }
}
