/*
 * Consumes a result from the details screen, posting SuccessPrintEvent after a successful print,
 * then clears the stored result so it is handled only once.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.priceTagVerification.statistics.details.ui.StatisticsDetailsResult
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent

internal fun VerificationStatisticsScreen.handleResultEffect(
    result: Any?,
    resultManager: ResultManager,
    key: String?,
) {
    // A non-null result must be a StatisticsDetailsResult, or the cast throws.
    result?.let { r ->
        if ((r as StatisticsDetailsResult).isSuccessPrintPriceTag){
            postEvent(VerificationStatisticsUIEvent.SuccessPrintEvent)
        }
    }
    // Runs even for a null result, falling back to the result class's canonical name as key.
    resultManager.clearResult(key ?: StatisticsDetailsResult::class.java.canonicalName!!)
}
