/*
 * Defines the JSON shape of one local-inventory log record sent by the logger API. Each property
 * is bound to a snake_case key through SerialName, so renaming a Kotlin property leaves the wire
 * format unchanged. The nullable fields hold details such as stock, counted quantity and how the
 * item was entered.
 */
package ru.x5.mrm.localInventoryLogger.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LILoggerEntry(
    @SerialName("plu")
    val plu: String,

    @SerialName("plu_name")
    val pluName: String,

    @SerialName("plu_category_code")
    val pluCategoryCode: String?,

    @SerialName("plu_category_name")
    val pluCategoryName: String?,

    @SerialName("sap_id")
    val sapId: String,

    @SerialName("username")
    val userName: String,

    @SerialName("position")
    val position: String,

    @SerialName("person_number")
    val personNumber: String,

    @SerialName("local_inventory_id")
    val localInventoryId: String,

    @SerialName("on_stock")
    val onStock: Float?,

    @SerialName("scan_type")
    val scanType: ScanType?,

    @SerialName("counted_quantity")
    val countedQuantity: Float?,

    @SerialName("operation_type")
    val operationType: OperationType?,

    @SerialName("origin")
    val originType: OriginType?,

    @SerialName("plu_count")
    val pluCount: Int?
) {
    /**
     * The serialized values are lowercase, not the uppercase constant names.
     */
    enum class ScanType {
        @SerialName("scan")
        SCAN,

        @SerialName("list")
        LIST,

        @SerialName("manual")
        MANUAL,
    }

    /**
     * These also serialize as lowercase words.
     */
    enum class OperationType {
        @SerialName("save")
        SAVE,

        @SerialName("sum")
        SUM,

        @SerialName("edit")
        EDIT,
    }

    /**
     * These serialize exactly as the constant names, in uppercase.
     */
    enum class OriginType {
        @SerialName("MANUAL")
        MANUAL,

        @SerialName("SCHEDULE")
        SCHEDULE,

        @SerialName("SAP")
        SAP,
    }
}
