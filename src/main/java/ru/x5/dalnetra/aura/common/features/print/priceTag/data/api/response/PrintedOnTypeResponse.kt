/*
 * Enumerates the three printer kinds a print result reports, serialized by constant name.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
public enum class PrintedOnTypeResponse {
    THERMO_PRINTER, STATIONARY_PRINTER, MOBILE_PRINTER
}
