/*
 * Suspend effect that hands a pallet-details screen result to the overview screen and then clears
 * that result from the result manager.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreenResult
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.navigation.result.ResultManager

class PalletDetailsResultEffect(
    private val result: PalletDetailsScreenResult?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: PalletsOverviewScreen
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The result is destructured by its first component, a count, which is posted as
        // PalletPhotosSent; a null result posts nothing, but the clear below still runs.
        result?.let { (count) ->
            screen.postEvent(PalletsOverviewUIEvent.PalletPhotosSent(count))
        }
        // Without an explicit key the result is stored under the result class name
        resultManager.clearResult(key ?: PalletDetailsScreenResult::class.java.canonicalName)
    }
}
