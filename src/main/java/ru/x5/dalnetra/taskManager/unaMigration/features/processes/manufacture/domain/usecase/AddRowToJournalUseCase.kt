/*
 * Wraps the journal-row write in an invokable use case, so presentation code depends on one
 * operation instead of the whole repository.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.ManufactureProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.repository.ManufactureRepository

@Deprecated("")
class AddRowToJournalUseCase(
    private val repository: ManufactureRepository,
) {
    suspend operator fun invoke(
        manufacture: Manufacture,
        product: ManufactureProduct,
    ) {
        // Passes both arguments unchanged; any exception from the repository reaches the caller.
        repository.addRowToJournal(manufacture, product)
    }
}
