/*
 * Suspend effect that delivers a take-photo screen result to the overview screen, then clears that
 * result from the result manager.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.takePhoto.ui.TakePhotoScreenResult

class TakePhotoResultEffect(
    private val result: TakePhotoScreenResult?,
    private val resultManager: ResultManager,
    private val key: String?,
    private val screen: PalletsOverviewScreen
): suspend (CoroutineScope) -> Unit  {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The first component of the result, photos, is posted as TakePhotoResult; a null result
        // skips posting, but the clear still runs.
        result?.let { (photos) ->
            screen.postEvent(PalletsOverviewUIEvent.TakePhotoResult(photos))
        }
        // Without an explicit key the result is stored under the result class name
        resultManager.clearResult(key ?: TakePhotoScreenResult::class.java.canonicalName)
    }
}
