/*
 * Lists the two kinds a Printer's type field can take: SYSTEM or MOBILE.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

@Deprecated("")
enum class PrinterType {
    SYSTEM, MOBILE
}
