/*
 * Domain flags for which printer kinds are enabled: system, mobile and thermo.
 */
package ru.x5.dalnetra.features.fivePost.common.domain.model

data class FivePostPrinterSettings(
    val isSystemPrintersEnabled: Boolean,
    val isMobilePrintersEnabled: Boolean,
    val isThermoPrintersEnabled: Boolean,
)
