/*
 * Repository printer kind, mapped one-to-one to PrinterType by the printer mappers.
 */
package ru.x5.mrm.printCis.data.repository.model

enum class DataPrinterType {
    SYSTEM, MOBILE
}
