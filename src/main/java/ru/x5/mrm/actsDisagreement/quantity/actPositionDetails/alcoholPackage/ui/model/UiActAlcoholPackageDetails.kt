/*
 * Display fields for one alcohol package; each defaults to null, so UiActAlcoholPackageDetails()
 * builds an instance with nothing set.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.UiCheckStatus

data class UiActAlcoholPackageDetails(
    val packageNumber: String? = null,
    val name: String? = null,
    val plu: String? = null,
    val count: Int? = null,
    val totalCount: Int? = null,
    val checkStatus: UiCheckStatus? = null,
)
