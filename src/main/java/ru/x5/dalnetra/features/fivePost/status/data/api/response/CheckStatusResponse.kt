/*
 * Holds one parcel status check result as an immutable serializable record of string identifiers,
 * dates kept as plain strings, and flags, most of them nullable.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer; with default Json settings and no property
 * defaults, every key must be present when decoding, and non-null ones such as id, scanId or
 * needPrintBarcode also reject null values.
 */
@Serializable
data class CheckStatusResponse(
    val id: String,
    val barcode: String,
    val clientOrderId: String?,
    val contractorName: String?,
    val expireDate: String?,
    val status: String?,
    val localizedStatus: String,
    val message: String?,
    val isRedirectionPossible: Boolean?,
    val isReceivingPossible: Boolean?,
    val canPutInPostamat: Boolean?,
    val isMultiParcel: Boolean?,
    val shelfNo: String?,
    val scanId: String,
    val expireName: String?,
    val additionalName: String?,
    val additionalDate: String?,
    val localizedPointType: String,
    val withdrawnDate: String?,
    val shippedFromStoreDate: String?,
    val needPrintBarcode: Boolean,
    val orderType: String,
    val isShelfUpdatingPossible: Boolean?
)
