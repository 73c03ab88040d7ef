/*
 * Models one position on an incoming pallet, with planned, packing-list, corrected and scanned
 * quantities plus veterinary and EGAIS data. Its boolean flags are fixed at construction from the
 * nullable affordances list and from the item and packing types. Nested serializable types hold a
 * veterinary return and its reason, per-CIS scan info, and an EVSD search filter. The two enums
 * parse names with a fallback to DEFAULT.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class IncomingsPalletPosition(
    val id: String,
    val plu: String,
    val targetQuantity: Double, // планируемое количество
    val packingListQuantity: Double?,
    val name: String, // наименование
    val order: String, // заказ
    val correctedQuantity: Double?,
    val requiredCisCount: Double?,
    val scannedCisQuantity: Double?,
    val isControlCisScanRequired: Boolean,
    val isNeedEditAfterSingleScan: Boolean,
    val veterinaryReturn: VeterinaryReturn?, // возврат вет.
    val uomCode: UomCode,
    val expirationDateTime: LocalDateTime?,
    val veterinaryCertificateQuantity: Double?, // вет.
    val affordances: List<IncomingsPalletPositionAffordances>?,
    val itemType: IncomingsPalletPositionType,
    val packingType: IncomingsPalletPositionPackingType,
    val lastChangeDateTime: LocalDateTime,
    val egaisState: EgaisState,
    val boxesQuantity: Int?,
    val isStatusMarkable: Boolean,
) {

    /**
     * Computed once from constructor values, and recomputed by copy(); a certificate quantity of
     * 0.0 still counts as veterinary.
     */
    val isVeterinary: Boolean = veterinaryCertificateQuantity != null

    /**
     * A null affordances list makes this and every other affordance-based flag false.
     */
    val isMarkable: Boolean = affordances?.contains(IncomingsPalletPositionAffordances.ADD_CIS) ?: false

    val isMarkableNullify: Boolean = affordances?.contains(IncomingsPalletPositionAffordances.MARKABLE_NULLIFY) ?: false

    /**
     * True only for ALCOHOL items packed as SET or BOX whose affordances contain DELETE but not
     * UPDATE.
     */
    val isDeletableExciseAlcohol: Boolean = isExciseAlcohol() && affordances?.contains(IncomingsPalletPositionAffordances.DELETE) ?: false

    /**
     * A position with UPDATE is never excise alcohol, so this flag and isExciseAlcohol() cannot
     * both be true.
     */
    val isManuallyUpdatable: Boolean = affordances?.contains(IncomingsPalletPositionAffordances.UPDATE) ?: false

    val needShowSearchEvsd: Boolean = affordances?.contains(IncomingsPalletPositionAffordances.FIND_CERT) ?: false

    fun isRequireCheckBarcode(): Boolean {
        return itemType == IncomingsPalletPositionType.NON_MARKABLE_ALCOHOL
    }

    fun isExciseAlcohol(): Boolean {
        val isExciseAlcohol = this.itemType == IncomingsPalletPositionType.ALCOHOL
        val isSetOrBox = packingType == IncomingsPalletPositionPackingType.SET ||
                packingType == IncomingsPalletPositionPackingType.BOX

        // A null affordances list counts as update not allowed.
        val isUpdateNotAllowed = !(affordances?.any { it == IncomingsPalletPositionAffordances.UPDATE } ?: false)

        return isExciseAlcohol && isSetOrBox && isUpdateNotAllowed
    }

    fun isMarkableAlcohol(): Boolean {
        return itemType == IncomingsPalletPositionType.MARKABLE_ALCOHOL
    }

    /**
     * Only the correction and the veterinary return are reset, and no derived flag reads either of
     * them, so every flag keeps its value.
     */
    fun copyCleaned(): IncomingsPalletPosition {
        return copy(
            correctedQuantity = null,
            veterinaryReturn = null,
        )
    }

    @Serializable
    data class VeterinaryReturn(
        val quantity: Double,
        val reason: VeterinaryReturnReason,
    ) {
        companion object {
            /**
             * Works on a nullable receiver: null and a quantity of exactly 0.0 both give false.
             */
            val VeterinaryReturn?.isExistsAndNot0: Boolean
                get() = this != null && quantity != 0.0
        }
    }

    @Serializable
    data class VeterinaryReturnReason(
        val id: Long,
        val name: String
    ) {
        companion object {
            val VeterinaryReturn?.isExistsAndNot0: Boolean
                get() = this != null && quantity != 0.0
        }
    }

    @Serializable
    enum class IncomingsPalletPositionType {
        DEFAULT,
        ALCOHOL,
        MARKABLE_ALCOHOL,
        NON_MARKABLE_ALCOHOL;

        companion object {

            /**
             * The match is exact and case-sensitive, so "alcohol", an unknown name or null all
             * return DEFAULT.
             */
            fun getTypeByName(name: String?): IncomingsPalletPositionType {
                return entries.firstOrNull { it.name == name } ?: DEFAULT
            }
        }
    }

    @Serializable
    enum class IncomingsPalletPositionPackingType {
        DEFAULT,
        BOX,
        SET;

        companion object {

            /**
             * Same fallback rule as the item type: anything but "BOX" or "SET" exactly gives
             * DEFAULT.
             */
            fun getTypeByName(name: String?): IncomingsPalletPositionPackingType {
                return entries.firstOrNull { it.name == name } ?: DEFAULT
            }
        }
    }

    @Serializable
    data class IncomingsCisInfo(
        val cis: String? = null,
        val productionDate: LocalDate? = null,
        val goodsBarcode: String? = null,
        val isCanceled: Boolean = false,
        val butchNumber: String? = null, // Партия
    ) {

        /**
         * True only for a non-cancelled entry that has both a production date and a goods barcode
         * but no CIS yet.
         */
        fun isRequestMarkableByDate(): Boolean {
            return !isCanceled && productionDate != null && goodsBarcode != null && cis == null
        }

        companion object {
            /**
             * Equal to the no-argument constructor: isCanceled stays false and butchNumber stays
             * null.
             */
            fun empty(): IncomingsCisInfo {
                return IncomingsCisInfo(
                    cis = null,
                    goodsBarcode = null,
                    productionDate = null
                )
            }
        }
    }

    @Serializable
    data class EvsdFilter(
        val numberTC: String? = null,
        val numberTN: String? = null,
        val numberTNDateFrom: LocalDate? = null,
    ) {

        /**
         * True only when all three fields are null; an empty string counts as a set value.
         */
        fun isDefault(): Boolean = numberTC == null && numberTN == null && numberTNDateFrom == null
    }
}
