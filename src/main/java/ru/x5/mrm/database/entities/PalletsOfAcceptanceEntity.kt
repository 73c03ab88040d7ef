/*
 * Same fields as PalletWithCountPositionEntity: pallet id, incoming id, count, number and
 * entrusted flag.
 */
package ru.x5.mrm.database.entities

class PalletsOfAcceptanceEntity(
    val id: Long,
    val incomingId: Long,
    val count: Int,
    val number: String,
    val isEntrusted: Boolean,
)
