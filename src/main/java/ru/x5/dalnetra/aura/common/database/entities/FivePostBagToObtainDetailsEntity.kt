/*
 * Holds the order details of a bag to obtain, tied to the bag through bagId, and names its bag_id
 * and id columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

data class FivePostBagToObtainDetailsEntity(
    val id: String,
    val bagId: String,
    val clientOrderId: String,
    val createDate: String,
    val orderId: String,
    val partnerName: String
) {
    companion object {
        const val BAG_ID = "bag_id"
        const val FPOINT_ID_AFTER_CLOSE = "id"
    }
}
