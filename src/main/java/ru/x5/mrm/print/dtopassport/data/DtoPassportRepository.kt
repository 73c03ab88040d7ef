/*
 * Abstracts printing one equipment's DTO passport on a chosen printer, as a suspending call.
 */
package ru.x5.mrm.print.dtopassport.data

import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

interface DtoPassportRepository {
    suspend fun printPassport(printer: Printer, equipmentPrint: EquipmentPrint)
}
