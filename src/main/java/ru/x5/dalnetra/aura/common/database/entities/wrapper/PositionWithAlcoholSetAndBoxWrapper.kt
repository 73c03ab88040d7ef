/*
 * Holds an arrival position with a list of alcohol set stamp entities and at most one alcohol
 * package entity, which is nullable.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AlcoholPackageEntity
import ru.x5.dalnetra.aura.common.database.entities.AlcoholSetStampEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity

@Deprecated("")
class PositionWithAlcoholSetAndBoxWrapper(
    val position: ArrivalPositionEntity,
    val alcoholSetStampEntities: List<AlcoholSetStampEntity>,
    val alcoholPackageEntity: AlcoholPackageEntity?
)
