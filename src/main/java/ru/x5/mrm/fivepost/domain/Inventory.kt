/*
 * Holds an inventory record as immutable data: an identity, store and address, timestamps kept as
 * strings, cargo counters as plain integers, and its status and type. The nested Parcel type
 * describes one cargo entry, tied to an inventory only through its inventoryId string, with
 * nullable status fields and a scan state that is always set.
 */
package ru.x5.mrm.fivepost.domain

data class Inventory(
    val id: String,
    val address: String,
    val allCargoes: Int,
    val factCargoes: Int,
    val initiator: String?,
    val closedAt: String?,
    val expireAt: String?,
    val serialNo: Int,
    val startedAt: String,
    val status: Status,
    val type: Type,
    val lostCargoes: Int,
    val pickedUpCargoes: Int,
    val resortCargoes: Int,
    val storeId: String,
    val tobaccoId: String?,
    val unscannedCargoCount: Int,
) {

    /**
     * Parcel is a nested rather than inner class, so it holds no reference to an enclosing
     * Inventory and can exist on its own.
     */
    data class Parcel(
        val id: String,
        val announcementId: String?,
        val cargoId: String?,
        val closeCargoStatus: CargoStatus?,
        val incidentId: String?,
        val incidentNum: Int?,
        val initialCargoStatus: CargoStatus?,
        val inventoryId: String,
        val lastUpdateTime: String,
        val pickupCargoId: String?,
        val problemType: ProblemType?,
        val scanId: String?,
        val scanStatus: ScanStatus
    ) {

        /**
         * Both initialCargoStatus and closeCargoStatus use this enum, and either may be null.
         */
        enum class CargoStatus {
            CANCELLED,
            WAITING_RECEIPT,
            RECEIVED,
            BLOCKING_PICK_UP,
            PICKED_UP,
            EXPIRED,
            WITHDRAWN,
            READY_TO_WITHDRAWN,
            ABSENT
        }

        /**
         * These values are a separate enum from CargoStatus even where names match, so converting
         * between the two needs explicit mapping.
         */
        enum class ProblemType {
            OK,
            RESORT,
            PICKED_UP,
            LOST,
            CANCELLED
        }

        /**
         * Unlike the other Parcel statuses, scanStatus is non-null and has only these two values.
         */
        enum class ScanStatus {
            NOT_SCANNED,
            SCANNED
        }
    }

    enum class Status {
        IN_PROGRESS,
        FINISHED
    }

    enum class Type {
        LOCAL,
        PLANNED
    }
}
