/*
 * Passes the badge fields and a printer name straight to QrRepository.printBadges, suspending
 * until the repository call returns.
 */
package ru.x5.mrm.print.qr.domain

import ru.x5.print.qr.data.QrRepository

class PrintBadgeUseCase(
    private val repository: QrRepository
) {
    /**
     * All five arguments are Strings, so swapping two of them compiles without error.
     */
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        middleName: String,
        position: String,
        printerName: String
    ) {
        repository.printBadges(
            firstName,
            lastName,
            middleName,
            position,
            printerName
        )
    }
}
