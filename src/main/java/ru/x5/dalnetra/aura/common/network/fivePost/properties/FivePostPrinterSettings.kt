/*
 * Holds three separate flags that turn the system, mobile and thermo printer types on or off.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

data class FivePostPrinterSettings(
    val isSystemPrintersEnabled: Boolean,
    val isMobilePrintersEnabled: Boolean,
    val isThermoPrintersEnabled: Boolean,
)
