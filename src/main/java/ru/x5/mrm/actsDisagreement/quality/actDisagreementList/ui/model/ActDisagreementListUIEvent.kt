/*
 * Closed set of user actions sent to the list logic: Init carries the page type, and the other
 * three carry only the act id they target.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter.ActsDisagreementPageType

sealed class ActDisagreementListUIEvent {

    class Init(val type: ActsDisagreementPageType) : ActDisagreementListUIEvent()
    class ActClick(val actId: Long) : ActDisagreementListUIEvent()
    class ConfirmDeleteActClick(val actId: Long) : ActDisagreementListUIEvent()
    class DeleteActClick(val actId: Long) : ActDisagreementListUIEvent()
}
