/*
 * Two kinds of printer, SYSTEM or MOBILE, as carried by Printer.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

enum class PrinterType {
    SYSTEM,
    MOBILE
}
