/*
 * Declares one suspending operation that prints a passport for an equipment print model on a given
 * printer; both arguments are nullable, so an implementation must handle null for either.
 */
package ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.repository

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentPrint

interface UnaMigrationDtoRepository {
    suspend fun printPassport(printer: Printer?, equipmentPrint: UnaMigrationEquipmentPrint?)
}
