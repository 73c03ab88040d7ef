/*
 * Holds the list of printers together with a flag for showing the info banner.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.domain.model

@Deprecated("")
data class PrintSettings(
    val isInfoBannerVisible: Boolean,
    val printers: List<Printer>,
)
