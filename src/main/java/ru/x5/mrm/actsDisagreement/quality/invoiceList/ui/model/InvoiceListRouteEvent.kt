/*
 * Navigation result that carries the chosen invoice id together with its act position type.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType

sealed class InvoiceListRouteEvent {

    class Result(
        val invoiceId: Long, val positionType: ActPositionType,
    ) : InvoiceListRouteEvent()
}
