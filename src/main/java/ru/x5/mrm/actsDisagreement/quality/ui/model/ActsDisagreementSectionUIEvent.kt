/*
 * Closed set of events sent into the section; every event except CreateNewAct is a data-free
 * object, and CreateNewAct carries the invoice id and the position type of the act to create.
 */
package ru.x5.mrm.actsDisagreement.quality.ui.model

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType

sealed class ActsDisagreementSectionUIEvent {
    internal object Load : ActsDisagreementSectionUIEvent()
    internal object GkAuthSuccess : ActsDisagreementSectionUIEvent()

    internal object CreateAct : ActsDisagreementSectionUIEvent()

    internal object ShowScreen: ActsDisagreementSectionUIEvent()

    internal class CreateNewAct(val invoiceId: Long, val positionType: ActPositionType) : ActsDisagreementSectionUIEvent()

}
