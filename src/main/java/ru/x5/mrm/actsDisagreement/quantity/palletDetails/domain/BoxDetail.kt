/*
 * Holds a box's id, number, check status, virtual flag and article code (plu) as a plain domain
 * value.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus

class BoxDetail(
    val id: Int,
    val number: String,
    val checkStatus : CheckStatus,
    val isVirtual: Boolean,
    val plu: String,
)
