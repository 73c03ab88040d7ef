/*
 * Models one position of a goods-return shipment, holding the raw fields of the position and a set
 * of boolean flags derived from them. Every derived flag is computed once, when the object is
 * built, from the affordances list, the veterinary and GIS statuses, the bottling-dates count and
 * the marking restriction. The permission flags each test for one ShipmentPositionAffordances
 * entry. The highlight flag combines the error checks. The nested enums give the allowed values
 * for the statuses, the affordance keys and the add-position mode.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.common.domain.model.Affordances.Companion.has
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class ShipmentPosition(
    val id: Long,

    val plu: String,

    /**
     * Description of position item
     * */
    val itemName: String?,

    /**
     * Заявленное количество в товарной единице измерения
     * */
    val targetQuantity: Double?,

    /**
     * Фактическое количество в товарной единице измерения
     * */
    val quantity: Double?,


    val alcoholStampsCount: Double?,

    /**
     * Товарная единица измерения
     * */
    val uomCode: UomCode,

    /**
     * Дата Производства
     * */
    val productionDate: LocalDate?,

    /**
     * Дата когда просрочиться продукт
     * */
    val expirationDate: LocalDate?,

    /**
     * Минимальная дата розлива
     * */
    val minBottlingDate: LocalDate?,

    val affordances: List<ShipmentPositionAffordances>?,

    /**
     * Size of set for alcohol position
     * */
    val sizeOfAlcoholSet: Int?,

    val veterinaryCertificateStatus: VeterinaryCertificateStatus?,

    val vsdQuantity: Double?,

    val gisStatus: PositionGisStatus?,

    val bottlingDatesCount: Int?,

    val markingCategoryEditingRestriction: Boolean,

    /**
     * Description of marking restriction
     * */
    val markingCategoryRestrictionDescription: String?,

    /**
     * Как должна добавляться позиция.
     * */
    val addPositionWay: AddPositionWay
) {

    // Derived flags; serialized, but not part of equals/hashCode/copy
    val isVeterinaryPosition: Boolean = veterinaryCertificateStatus != null

    /**
     * EDIT_DATES carries the key "update-veterinary-certificate-dates", so this flag is tied to
     * the veterinary-certificate dates rather than to any date field in general.
     */
    val isDatesEditable: Boolean = affordances.has(ShipmentPositionAffordances.EDIT_DATES)

    val isGisPosition: Boolean = gisStatus != null

    /**
     * True only when both gisStatus and bottlingDatesCount are non-null. For example, APPROVED
     * with a count of 0 gives true, while APPROVED with a null count gives false.
     */
    val isGisPositionWithBottlingDates: Boolean = isGisPosition && bottlingDatesCount != null

    val isCanAddBottlingDates: Boolean = affordances.has(ShipmentPositionAffordances.ADD_BOTTLING_DATES)

    val canRemoveCis: Boolean = affordances.has(ShipmentPositionAffordances.REMOVE_CISES)

    val canRemoveAlcoholStamp: Boolean = affordances.has(ShipmentPositionAffordances.REMOVE_ALCOHOL_STAMP)

    val canRemoveAlcoholSetStamp: Boolean = affordances.has(ShipmentPositionAffordances.REMOVE_ALCOHOL_SET_STAMP)

    val canAddCises: Boolean = affordances.has(ShipmentPositionAffordances.ADD_CISES)

    val canAddAlcoholStamp: Boolean = affordances.has(ShipmentPositionAffordances.ADD_ALCOHOL_STAMP)

    val canUpdate: Boolean = affordances.has(ShipmentPositionAffordances.UPDATE)

    val canAddAlcoholSet: Boolean = affordances.has(ShipmentPositionAffordances.ADD_ALCOHOL_SET_STAMP)

    /**
     * Body initializers run in declaration order, so the three flags read here must stay declared
     * above this line. A later-declared property would still hold false at this point. Only the
     * remove affordances count, so a position with just ADD_CISES is not deletable.
     */
    val isDeletablePosition: Boolean = canRemoveAlcoholStamp || canRemoveCis || canRemoveAlcoholSetStamp

    val isShipmentVeterinaryCertificateEmptyStatus: Boolean =
        veterinaryCertificateStatus == VeterinaryCertificateStatus.EMPTY

    /**
     * Only LIMIT and REFUSED count as errors. EXIST, EMPTY and null give false, and EMPTY is
     * reported separately by the flag above.
     */
    val isShipmentVeterinaryCertificateErrorStatus: Boolean =
        veterinaryCertificateStatus == VeterinaryCertificateStatus.LIMIT ||
                veterinaryCertificateStatus == VeterinaryCertificateStatus.REFUSED

    /**
     * NEEDS_FOR_APPROVE is not treated as an error here. Only NOT_APPROVED is.
     */
    val isShipmentPositionGisErrorStatus: Boolean = gisStatus == PositionGisStatus.NOT_APPROVED

    /**
     * Any single cause is enough. For example, a veterinary status of EXIST and a GIS status of
     * APPROVED still give true if markingCategoryEditingRestriction is true.
     */
    val isHighlighted: Boolean =
        isShipmentVeterinaryCertificateErrorStatus || isShipmentPositionGisErrorStatus ||
        markingCategoryEditingRestriction


    @Serializable
    enum class AddPositionWay {
        DM,
        EAN,
        MIXED,
        EMPTY;

        companion object {
            /**
             * Matches the enum name exactly and is case-sensitive. Null or an unknown name such as
             * "dm" falls back to EMPTY instead of throwing.
             */
            fun getByName(name: String?): AddPositionWay = entries.firstOrNull { it.name == name } ?: EMPTY
        }
    }


    @Serializable
    enum class PositionGisStatus {
        NEEDS_FOR_APPROVE, /* Отправить в ГИС на согласование */
        APPROVED,
        NOT_APPROVED,
    }

    @Serializable
    enum class ShipmentPositionAffordances(override val value: String) : Affordances {
        UPDATE("update"),
        ADD_ALCOHOL_STAMP("add-alcohol-stamp"),
        REMOVE_ALCOHOL_STAMP("remove-alcohol-stamp"),
        ADD_ALCOHOL_SET_STAMP("add-alcohol-set-stamp"),
        REMOVE_ALCOHOL_SET_STAMP("remove-alcohol-set-stamp"),
        ADD_CISES("add-cises"),
        REMOVE_CISES("remove-cises"),
        EDIT_DATES("update-veterinary-certificate-dates"),
        ADD_BOTTLING_DATES("add-bottling-dates"),
    }

    @Serializable
    enum class VeterinaryCertificateStatus {
        LIMIT,
        REFUSED,
        EXIST,
        EMPTY
    }
}
