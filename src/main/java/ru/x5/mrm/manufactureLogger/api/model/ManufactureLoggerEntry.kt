/*
 * Describes one manufacture log record for kotlinx.serialization, mapping properties to snake_case
 * wire keys. Product details, dates and quantity are nullable, while identity fields and scan type
 * are required.
 */
package ru.x5.mrm.manufactureLogger.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ManufactureLoggerEntry(

    val plu: String?,

    @SerialName("plu_name")
    val pluName: String?,

    @SerialName("sap_id")
    val sapId: String,

    @SerialName("username")
    val userName: String,

    val position: String,

    @SerialName("person_number")
    val personNumber: String,

    @SerialName("scan_type")
    val scanType: ScanType,

    val measure: String?,

    val manufacture: String?,

    @SerialName("placing_datetime")
    val placingDatetime: String?,

    @SerialName("production_datetime")
    val productionDatetime: String?,

    @SerialName("own_production")
    val isOwnProduction: Boolean?,

    @SerialName("counted_quantity")
    val countedQuantity: Float?,

) {

    enum class ScanType {

        @SerialName("scan")
        SCAN,

        @SerialName("manual")
        MANUAL,
    }
}
