/*
 * Creates an act for an invoice through the repository and returns the Long the repository gives
 * back.
 */
package ru.x5.mrm.actsDisagreement.domain

import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreementType
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.core.ktx.toDefaultUpperCase

class CreateActUseCase(private val repository: InvoiceListRepository) {

    suspend fun apply(
        invoiceId: Long,
        type: ActDisagreementType,
        positionType: ActPositionType?,
    ): Long {
        // The invoice id is sent as a string, the type name and status are upper-cased, and a null
        // position type stays null.
        return repository.createAct(
            invoiceId = invoiceId.toString(),
            type = type.name.toDefaultUpperCase(),
            status = "CREATED".toDefaultUpperCase(),
            positionsType = positionType?.name?.toDefaultUpperCase(),
        )
    }
}
