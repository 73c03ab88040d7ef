/*
 * Lets the screen start its flow by posting the Init event.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent

internal fun VerificationStatisticsScreen.postInitEvent() {
    postEvent(VerificationStatisticsUIEvent.Init)
}
