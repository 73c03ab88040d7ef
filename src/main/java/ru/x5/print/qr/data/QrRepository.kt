/*
 * Prints a badge for one person on a named printer.
 */
package ru.x5.print.qr.data

interface QrRepository {
    suspend fun printBadges(
        firstName: String,
        lastName: String,
        middleName: String,
        position: String,
        printerName: String,
    )
}
