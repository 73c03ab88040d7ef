/*
 * Pairs one arrival position entity with a list of alcohol package entities, which may be empty.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity

@Deprecated("")
class PositionWithAlcoholPackageWrapper(
    val position: ArrivalPositionEntity,
    val alcoholPackageEntities: List<AlcoholPackageEntity>
)
