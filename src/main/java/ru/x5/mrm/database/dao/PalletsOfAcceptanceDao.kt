package ru.x5.mrm.database.dao

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PalletsOfAcceptanceEntity

/**
 * Contract for inserting acceptance pallets, deleting them by incoming id and watching them as a
 * Flow.
 */
interface PalletsOfAcceptanceDao {

    fun insertPallets(list: List<PalletsOfAcceptanceEntity>)

    fun nukeTable(incomingId: Long)

    fun subscribeOnPallets(incomingId: Long): Flow<List<PalletsOfAcceptanceEntity>>
}
