package ru.x5.mrm.print.dtopassport.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One DTO passport to print: the equipment's data as printed, its QR payload and the printer's name. */
@Serializable
class PrintDtoPassportRequestItem(
    val name: String,
    val type: String,
    @SerialName("category_name") val categoryName: String?,
    @SerialName("supplier_name") val supplierName: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("post_action") val postAction: String,
    val qr: String,
    val printer: String,
)
