/*
 * Models one reclamation goods item as read by kotlinx.serialization and derives flags from its
 * fields: whether shelf life is needed for over-delivered goods, whether zero quantity is allowed,
 * and whether the EGAIS TTN is reported missing. The nested enum truncates an entered date-time to
 * the precision its mode requires. checkTtnError turns the TTN flag into an exception.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode
import ru.x5.aura.mgk.features.goods.domain.model.PriceTagBarcodeInfo
import ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation.TtnNotExistsException

@Serializable
data class ReclamationGoodsItem(
    @SerialName("article") val article: String,
    @SerialName("name") val name: String,
    @SerialName("manualCountAllowed") val manualCountAllowed: Boolean,
    @SerialName("shelfLifeForOverDeliveredRequired") val shelfLifeForOverDeliveredRequired: ShelfLifeForOverDeliveredRequired,
    @SerialName("incomingQuantity") val incomingQuantity: Double?,
    @SerialName("merchandiseGroupId") val merchandiseGroupId: String?,
    @SerialName("merchandiseGroupName") val merchandiseGroupName: String?,
    @SerialName("uomCode") val uomCode: UomCode?,
    @SerialName("infoFromBarcode") val infoFromBarcode: InfoFromBarcode<PriceTagBarcodeInfo>?,
    @SerialName("ttnEgaisExists") val ttnEgaisExists: Boolean?
) {
    @Serializable
    enum class ShelfLifeForOverDeliveredRequired {
        REQUIRED_WITHOUT_HOURS,
        REQUIRED_WITH_HOURS,
        NOT_REQUIRED;

        /**
         * A null input returns null; otherwise a time of 14:37 becomes 14:00 with hours, 00:00
         * without hours, keeping the date.
         */
        fun convert(dateTime: LocalDateTime?): LocalDateTime? = if (dateTime == null) null else when (this) {
            REQUIRED_WITH_HOURS -> LocalDateTime(dateTime.date, LocalTime(dateTime.hour, 0))
            REQUIRED_WITHOUT_HOURS -> LocalDateTime(dateTime.date, LocalTime(0, 0))
            NOT_REQUIRED -> dateTime
        }
    }

    /**
     * True for both REQUIRED modes, false only for NOT_REQUIRED.
     */
    val shelfLifeNecessity =
        shelfLifeForOverDeliveredRequired in arrayOf(
            ShelfLifeForOverDeliveredRequired.REQUIRED_WITHOUT_HOURS,
            ShelfLifeForOverDeliveredRequired.REQUIRED_WITH_HOURS
        )

    /**
     * Items without manual counting may be added with zero quantity.
     */
    val canAddWithZeroQuantity = !manualCountAllowed

    /**
     * Only an explicit false is an error; null means unknown and passes.
     */
    val hasTtnError = ttnEgaisExists == false

    fun checkTtnError() {
        if (hasTtnError) throw TtnNotExistsException()
    }
}
