/*
 * Models one goods-return position as an immutable serializable record, with derived flags that
 * callers can read instead of checking raw fields. Permission flags come only from the affordances
 * list, which Affordance.valuesOf builds from string codes. The nested enums map incoming codes to
 * constants, each with its own handling of unknown input. Vet risk and defect details are nested
 * value types.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class GoodsReturnPosition(
    val id: Long?,
    val article: String,
    val goodsName: String,
    val uomCode: UomCode,
    val quantity: Double?,
    val totalSum: Double?,
    val productionDateTime: LocalDateTime?,
    val expirationDateTime: LocalDateTime?,
    val creationDateTime: LocalDateTime?,
    val vetRisk: VetRisk,
    val shelfLifeNecessity: ShelfLifeNecessity,
    val requireScanCount: Int?,
    val addPositionWay: AddPositionWay,
    val affordances: List<Affordance>,
    val defect: Defect?,
) {

    /**
     * Null quantity and zero quantity are separate states: null means uncounted, while exactly 0.0
     * makes isNew true, so a quantity of 0.5 is neither.
     */
    val isUncounted: Boolean
        get() = quantity == null

    val isLocal: Boolean
        get() = id == null

    val isNew: Boolean
        get() = quantity == 0.0

    val areDatesRequired: Boolean
        get() = shelfLifeNecessity == ShelfLifeNecessity.REQUIRED

    /**
     * Only NOT_REQUIRED locks the dates, so REQUIRED and OPTIONAL are both editable, while only
     * REQUIRED makes them mandatory.
     */
    val areDatesEditable: Boolean
        get() = shelfLifeNecessity != ShelfLifeNecessity.NOT_REQUIRED

    val canRemovePosition: Boolean
        get() = affordances.contains(Affordance.DELETE)

    val canRemoveCis: Boolean
        get() = affordances.contains(Affordance.REMOVE_CIS)

    val canUpdate: Boolean
        get() = affordances.contains(Affordance.UPDATE)

    val canAddCis: Boolean
        get() = affordances.contains(Affordance.ADD_CIS)

    val canApproveCis: Boolean
        get() = affordances.contains(Affordance.APPROVE_CIS)

    val canChangeDefect: Boolean
        get() = affordances.contains(Affordance.AVAILABLE_DEFECT)

    @Serializable
    enum class Affordance(
        val code: String,
    ) {
        DELETE("delete"),
        UPDATE("update"),
        ADD_CIS("add-cis"),
        REMOVE_CIS("remove-cis"),
        APPROVE_CIS("approve-cis"),
        AVAILABLE_DEFECT("available-defects");

        companion object {
            fun valuesOf(codes: List<String>?): List<Affordance> {
                // A null list gives an empty result, unknown codes are dropped, and duplicates
                // stay in input order, e.g. ["delete","x","delete"] gives [DELETE, DELETE].
                return codes.orEmpty().mapNotNull { code -> entries.find { it.code == code } }
            }
        }
    }

    @Serializable
    enum class ShelfLifeNecessity(val code: String) {
        REQUIRED("REQUIRED"),
        OPTIONAL("OPTIONAL"),
        NOT_REQUIRED("NOT_REQUIRED");

        companion object {
            /**
             * Unlike the other lookups, this one returns null for a null or unknown code, so each
             * caller must pick its own default.
             */
            fun getByCode(code: String?): ShelfLifeNecessity? {
                return entries.firstOrNull { it.code == code }
            }
        }
    }

    @Serializable
    enum class AddPositionWay {
        DM, EAN, MIXED, EMPTY;

        companion object {
            fun getByName(name: String?): AddPositionWay {
                // Matches the constant name exactly and case-sensitively, and a null or
                // unrecognised name falls back to EMPTY.
                return entries.find { it.name == name } ?: EMPTY
            }
        }
    }

    @Serializable
    data class Defect(
        val code: String,
        val description: String,
    )

    @Serializable
    data class VetRisk(val categoryNumber: Int, val category: Category) {
        /**
         * Only a positive number counts, so the NO_RISK instance with 0 reports no category.
         */
        val hasCategory
            get() = categoryNumber > 0

        val isHighRisk
            get() = category == Category.HIGH_RISK

        val isLowRisk
            get() = category == Category.LOW_RISK

        @Serializable
        enum class Category(val code: String?) {
            NO_RISK(null),
            LOW_RISK("LOW"),
            HIGH_RISK("HIGH");

            companion object {
                fun getByCode(code: String?): Category {
                    // A null code matches NO_RISK directly, and any unmatched code such as
                    // "MEDIUM" also falls back to it.
                    return entries.firstOrNull { it.code == code } ?: NO_RISK
                }
            }
        }

        companion object {
            val NO_RISK = VetRisk(0, Category.NO_RISK)
        }
    }
}
