/*
 * Pairs a pallet's overview record with the list of product positions it holds.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.PalletOverviewData

class PalletWithPositions(
    val pallet: PalletOverviewData,
    val positions: List<PalletPosition>
)
