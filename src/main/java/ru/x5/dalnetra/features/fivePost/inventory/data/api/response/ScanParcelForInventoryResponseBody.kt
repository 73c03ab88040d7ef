/*
 * Serializable scan result whose fields all have defaults, so absent keys still decode.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ScanParcelForInventoryResponseBody(
    val cargoInfo: CargoInfo? = null,
    val message: String? = null
) {

    /**
     * A missing flag decodes as false.
     */
    @Serializable
    data class CargoInfo(
        val needCheckRedirectPermission: Boolean = false
    )
}
