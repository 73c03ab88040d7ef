package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalPositionEntity

/**
 * Arrival with its positions. Instances compare by identity, since this is not a data class.
 */
class ArrivalWithPositionsWrapper(
    val arrival: ArrivalEntity,
    val positions: List<ArrivalPositionEntity>
)
