/*
 * A single invoice row, holding display text together with values used for sorting and typing.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.domain

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType

class Invoice(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val sortDate: Long,
    val supplierName: String,
    val positionType: ActPositionType
)
