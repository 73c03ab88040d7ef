/*
 * Calling the use case forwards the printer and the equipment unchanged to the repository. Any
 * exception the repository throws, such as an HttpException for a failed response, reaches the
 * caller as is.
 */
package ru.x5.mrm.print.dtopassport.domain

import ru.x5.mrm.print.dtopassport.data.DtoPassportRepository
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

/** Prints a shop equipment's DTO passport on the printer. */
class PrintDtoPassportUseCase(private val repository: DtoPassportRepository) {
    suspend operator fun invoke(printer: Printer, equipmentPrint: EquipmentPrint) {
        repository.printPassport(printer, equipmentPrint)
    }
}
