/*
 * Pairs a pallet's overview data with the list of its product positions.
 */
package ru.x5.mrm.acceptance.positions.domain.model

import ru.x5.mrm.acceptance.domain.palletsOverview.PalletOverviewData

class PalletWithPositions(
    val pallet: PalletOverviewData,
    val positions: List<PalletPosition>
)
