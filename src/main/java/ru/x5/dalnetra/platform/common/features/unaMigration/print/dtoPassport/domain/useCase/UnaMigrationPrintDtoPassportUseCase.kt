/*
 * Wraps the repository's passport printing in an invokable use case, forwarding both nullable
 * arguments unchanged and adding no validation or state of its own.
 */
package ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentPrint
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.repository.UnaMigrationDtoRepository

class UnaMigrationPrintDtoPassportUseCase(
    private val repository: UnaMigrationDtoRepository
) {
    /**
     * Suspends until the repository call returns; any exception it throws reaches the caller
     * unhandled.
     */
    suspend operator fun invoke(printer: Printer?, equipmentPrint: UnaMigrationEquipmentPrint?) {
        repository.printPassport(printer, equipmentPrint)
    }
}
