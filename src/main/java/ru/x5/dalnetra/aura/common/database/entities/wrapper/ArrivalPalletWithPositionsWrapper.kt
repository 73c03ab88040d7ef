/*
 * Groups one arrival pallet row with its position rows. The class body is empty, so it carries
 * data only.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity

@Deprecated("")
class ArrivalPalletWithPositionsWrapper(
    val pallet: ArrivalsPalletEntity,
    val positions: List<ArrivalPalletPositionEntity>
) {
}
