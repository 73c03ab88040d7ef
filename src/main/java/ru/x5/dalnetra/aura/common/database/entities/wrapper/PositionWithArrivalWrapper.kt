/*
 * Pairs an arrival position entity with a single arrival entity; both are required and neither is
 * nullable.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity

@Deprecated("")
class PositionWithArrivalWrapper(
    val position: ArrivalPositionEntity,
    val arrival: ArrivalEntity
)
