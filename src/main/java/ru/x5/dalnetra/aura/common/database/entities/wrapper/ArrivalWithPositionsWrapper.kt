/*
 * Groups one arrival row with a list of its position rows, as a read-only holder with no
 * behaviour.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity

@Deprecated("")
class ArrivalWithPositionsWrapper(
    val arrival: ArrivalEntity,
    val positions: List<ArrivalPositionEntity>
)
