/*
 * Closed set of one-off events for the act list, each carrying only the ids or ready-formatted
 * message its handler needs, so a when over them can be exhaustive.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model

sealed class ActDisagreementListRouteEvent {

    class OpenDetails(
        val actId: Long,
    ) : ActDisagreementListRouteEvent()

    class OpenEditDetails(
        val actId: Long,
        val invoiceId: Long,
    ) : ActDisagreementListRouteEvent()

    class SuccessActDelete(
        val message: String,
    ) : ActDisagreementListRouteEvent()

    class ConfirmActDelete(
        val actId: Long,
        val message: String,
    ) : ActDisagreementListRouteEvent()
}
