/*
 * Declares deprecated suspend operations for inserting pallet rows and for a table wipe that takes
 * an incoming id.
 */
package ru.x5.dalnetra.aura.common.database.dao

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity

@Deprecated(message = "")
public interface UnaMigrationPalletWithCountPositionDao {
  public suspend fun insertPallets(pallets: List<UnaMigrationPalletWithCountPositionEntity>)

  public suspend fun nukeTable(incomingId: Long)
}
