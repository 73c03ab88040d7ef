/*
 * Deprecated serializable printer type for UiPrinter, with the entries SYSTEM and MOBILE.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
enum class UiPrinterType {
    SYSTEM, MOBILE
}
