/*
 * Describes a bag to obtain by barcode, placement flag, cargo count, rank, serial number and
 * position; BAG_ID names the id column.
 */
package ru.x5.dalnetra.aura.common.database.entities

data class FivePostBagToObtainEntity(
    val barcode: String,
    val localizedPointType: String,
    val canBePlaced: Boolean,
    val cargoesCount: Int,
    val rank: Int,
    val serialNo: String,
    val position: Int
) {
    companion object {
        const val BAG_ID = "id"
    }
}
