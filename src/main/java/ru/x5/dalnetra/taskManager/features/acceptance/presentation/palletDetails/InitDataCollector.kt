/*
 * Collects pallet data from a flow into the pallet details component and refreshes the screen
 * state after each emission.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletDetails.PalletData

private class InitDataCollector(
    private val owner: DefaultPalletDetailsComponent,
) : FlowCollector<PalletData> {
    override suspend fun emit(data: PalletData) {
        // The first emission sets originalData and stores a separate copy as newData. Later
        // emissions replace only newData, so the baseline stays as first received.
        if (owner.originalData == null) {
            owner.originalData = data
            owner.newData = data.copy()
        } else
            owner.newData = data

        // updateState объявлен как расширение внутри компонента
        with(owner) {
            // When the pallet photo is visible, the state takes the emitted data and violations
            // are fetched after that update. Otherwise the state is rebuilt from the original
            // data.
            if (owner.isVisiblePhotoPallet()) {
                owner.updateState {
                    owner.updateData(data)
                }
                owner.fetchViolations()
            }
            else {
                owner.updateState {
                    owner.updateDataWithOriginalData()
                }
            }
        }
    }
}
