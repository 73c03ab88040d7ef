/*
 * Serializable printer kind, either a system printer or a mobile one.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model

import kotlinx.serialization.Serializable

@Serializable
enum class UiPrinterType {
    SYSTEM,
    MOBILE
}
