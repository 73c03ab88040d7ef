package ru.x5.mrm.database.dao

import ru.x5.mrm.database.entities.PalletWithCountPositionEntity

/**
 * Suspending contract that stores pallets with position counts and deletes them by incoming id.
 */
interface PalletWithCountPositionDao {

    suspend fun insertPallets(list: List<PalletWithCountPositionEntity>)

    suspend fun nukeTable(incomingId: Long)
}
