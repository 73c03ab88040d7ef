package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

/**
 * Доменная модель накладной
 */
@Serializable
data class Receipt(
    val drivers: List<String>?
): AbsReceipt {
    companion object {
        fun convertToDriversList(drivers: String?): List<String>? {
            // Null stays null; blank parts are dropped, so "a//b/ " gives [a, b].
            return drivers?.split("/")?.filter { it.isNotBlank() }
        }
    }

    @Serializable
    enum class PositionsType {
        FROV, NONFROV;

        companion object {
            fun getByName(positionTypeName: String?): PositionsType? {
                // Exact, case-sensitive match; null or unknown names give null.
                return values().firstOrNull { it.name == positionTypeName }
            }
        }
    }

    @Serializable
    data class ContactlessAcceptanceShort(
        val name: String,
        val info: String
    )

    @Serializable
    enum class AlcoholTypeCode {
        A, M, EMPTY;

        companion object {
            fun getByAlcoholTypeCode(alcoholTypeCode: String): AlcoholTypeCode {
                if (alcoholTypeCode.isBlank()) return EMPTY
                // Any non-blank code other than A or M, including lower case or padded, throws
                // IllegalArgumentException.
                return AlcoholTypeCode.valueOf(alcoholTypeCode)
            }
        }
    }

    @Serializable
    enum class Codes {
        OR, DC, SH
    }

}
