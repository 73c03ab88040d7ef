/*
 * Serializable supplier model holding a name, an id and a type, where the type enum maps string
 * codes to constants and marks which suppliers are internal; Prerequisites lists extra conditions
 * passed along with supplier searches.
 */
package ru.x5.aura.mgk.features.movementsparticipants.domain.model

import kotlinx.serialization.Serializable

/**
 * Поставщик - сущность, производит поставку данного товара
 * @param name Наименование поставщика
 * @param id Код поставщика
 * @param type Тип поставщика
 */
@Serializable
data class Supplier(
    val name: String,
    val id: String,
    val type: Type
) {
    /**
     * Each code matches its constant's name; only OR is not internal.
     */
    @Serializable
    enum class Type(
        val code: String,
        val isInternal: Boolean
    ) {
        OR(
            code = "OR",
            isInternal = false
        ),
        DC(
            code = "DC",
            isInternal = true
        ),
        SH(
            code = "SH",
            isInternal = true
        );

        companion object {
            /**
             * Exact, case-sensitive match: "DC" gives DC, while "dc" or an unknown code throws
             * IllegalArgumentException instead of returning null.
             */
            fun getByTypeCode(code: String): Type = entries
                    .firstOrNull { it.code == code }
                    ?: throw IllegalArgumentException("Type of supplier with code $code is not found")
        }
    }

    @Serializable
    enum class Prerequisites {
        WORK_WITH_RECYCLABLES
    }
}
