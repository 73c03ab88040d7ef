/*
 * Carries a parcel status in presentation form as an immutable snapshot of the domain Status, with
 * the same field names and the domain's own State, OrderType and Type values. Data class equality
 * lets two snapshots built from equal statuses compare equal.
 */
package ru.x5.dalnetra.features.fivePost.status.presentation.model

import ru.x5.dalnetra.features.fivePost.status.domain.model.Status

data class UiStatus(
    val id: String,
    val barcode: String,
    val scanId: String,
    val clientOrderId: String?,
    val contractorName: String?,
    val state: Status.State,
    val localizedStatus: String,
    val message: String,

    val isRedirectionPossible: Boolean,
    val isReceivingPossible: Boolean,
    val canPutInPostamat: Boolean,
    val isMultiParcel: Boolean?,

    val shelfNo: String?,
    val localizedPointType: String,

    val expireName: String?,
    val expireDate: String?,

    val additionalName: String?,
    val additionalDate: String?,

    val withdrawDate: String?,
    val shipmentDate: String?,

    val needPrintBarcode: Boolean,
    val orderType: Status.OrderType,
    val isShelfUpdatingPossible: Boolean,
    val type: Status.Type,
)
