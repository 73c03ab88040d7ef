/*
 * Serializable enum of printer kinds; kotlinx serialization encodes each constant by its name.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
enum class PrintedOnTypeResponse {
    THERMO_PRINTER,
    STATIONARY_PRINTER,
    MOBILE_PRINTER
}
