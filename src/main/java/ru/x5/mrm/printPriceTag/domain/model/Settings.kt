/*
 * Serializable pair of an info-banner visibility flag and a list of printer settings.
 */
package ru.x5.mrm.printPriceTag.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val infoBannerVisible: Boolean,
    val printers: List<PrinterSettings>
)
