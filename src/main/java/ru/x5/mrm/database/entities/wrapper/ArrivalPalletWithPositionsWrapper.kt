package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity

/**
 * Pallet with its positions. This is a plain class, so instances compare by identity.
 */
class ArrivalPalletWithPositionsWrapper(
    val pallet: ArrivalsPalletEntity,
    val positions: List<ArrivalPalletPositionEntity>
)
