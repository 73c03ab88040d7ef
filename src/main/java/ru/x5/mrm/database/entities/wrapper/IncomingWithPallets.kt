/*
 * Pairs an incoming document with the pallet rows that share its documentId.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.IncomingEntity
import ru.x5.mrm.database.entities.PalletWithCountPositionEntity

/**
 * Pallets match on documentId in both tables, and an incoming row without pallets gets an empty
 * list.
 */
class IncomingWithPallets(@Embedded val incomingEntity: IncomingEntity, @Relation(parentColumn = "documentId", entityColumn = "documentId", entity = PalletWithCountPositionEntity::class) val palletWithCountPositionEntities: List<PalletWithCountPositionEntity>)
