/*
 * Models an incoming receipt as a kotlinx-serializable holder of a private code-and-name Type,
 * with nested certificate models and a drivers-string helper.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
class Receipt(private val type: Type) : AbsReceipt {

    @Serializable
    data class Type(
        val code: Codes,
        val name: String
    )

    @Serializable
    data class VeterinaryCertificate(
        val status: String,
        val type: VeterinaryCertificateType
    )

    @Serializable
    enum class VeterinaryCertificateType {
        ERROR,
        ACCIDENT,
        MANUAL,
        PROGRESS,
        YES,
        NO
    }

    companion object {
        // Splits a "/"-separated drivers string into its non-blank parts; null stays null.
        fun convertToDriversList(drivers: String?): List<String>? =
            drivers?.split("/")?.filter { it.isBlank().not() }
    }
}
