/*
 * Groups an incoming entity with its list of UnaMigrationPalletWithCountPositionEntity records. It
 * adds no behaviour beyond its read-only properties.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationIncomingEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationPalletWithCountPositionEntity

@Deprecated("")
class UnaMigrationIncomingWithPallets(
    val incoming: UnaMigrationIncomingEntity,

    val palletWithCountPositionEntities: List<UnaMigrationPalletWithCountPositionEntity>
)
