/*
 * Models the decoded reply to an inventory parcel scan; cargoInfo has no default, so decoding
 * fails without it, while message may be null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class ScanParcelForInventoryResponse(
    val cargoInfo: CargoInfo,
    val message: String?
) {
    @Serializable
    class CargoInfo(
        val needCheckRedirectPermission: Boolean
    )
}
