/*
 * Carries a warning code and message and resolves the code to a WarningType on demand.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptIndividualWarning(
    val code: String,
    val message: String,
) {

    @Serializable
    enum class WarningType {
        UNKNOWN,
        MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE_SHORT,
        MARKABLE_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        MARKABLE_NOT_PARTLY_CATEGORIES_QUANTITY_DIVERGENCE,
        ;

        companion object {

            /**
             * Matches exact, case-sensitive enum names; any other code yields UNKNOWN.
             */
            fun getByName(name: String): WarningType =
                entries.find { it.name == name } ?: UNKNOWN
        }
    }

    /**
     * Has no backing field, so it is recomputed on each read and not serialized.
     */
    val type: WarningType
        get() = WarningType.getByName(code)
}
