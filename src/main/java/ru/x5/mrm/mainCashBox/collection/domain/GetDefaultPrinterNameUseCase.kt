/*
 * Looks up the name of the printer marked as default. If several are marked, the first in
 * repository order wins; if none is marked, the result is null.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository

class GetDefaultPrinterNameUseCase(
    private val collectionRepository: CashBoxCollectionRepository
) {
    suspend operator fun invoke(): String? {
        return collectionRepository.getPrinters()
            .firstOrNull { printer -> printer.isDefaultPrinter }
            ?.name
    }
}
