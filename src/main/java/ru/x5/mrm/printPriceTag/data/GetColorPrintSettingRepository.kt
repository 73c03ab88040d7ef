/*
 * Reads whether color price tag printing is enabled from the store properties; a missing flag and
 * most failures both count as disabled.
 */
package ru.x5.mrm.printPriceTag.data

import java.util.concurrent.CancellationException
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.gk.auth.data.GkAuthApi

class GetColorPrintSettingRepository(
    private val gkAuthApi: GkAuthApi
) {

    suspend fun getColorPrintEnableSetting(): Boolean {
        return runCatching {
            gkAuthApi.getStoreProperties().colorPriceTagPrintEnabled ?: false
        }.onFailure {
            // Cancellation and unauthorized HTTP errors are rethrown, so cancelling and auth
            // handling still reach the caller; any other error gives false.
            if (it is CancellationException) {
                throw it
            }
            if (it is GkHttpException && HttpErrorCode.isUnauthorizedCode(it.responseCode)) {
                throw it
            }
        }.getOrDefault(false)
    }
}
