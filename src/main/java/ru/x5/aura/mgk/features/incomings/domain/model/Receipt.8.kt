package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Receipt(
    override val id: Long,
    override val supplier: String?,
    override val type: Type,
    override val ttn: String?,
) : AbsReceipt {

    /**
     * Null input returns null rather than an empty list, and empty segments such as those in
     * "a//b" are skipped.
     */
    companion object {

        // Splits a "/"-separated drivers string, dropping blank entries
        fun convertToDriversList(drivers: String?): List<String>? = drivers?.split("/")?.filter { it.isNotBlank() }
    }

    @Serializable
    data class ShortReceipt(
        override val id: Long,
        override val supplier: String?,
        override val type: Type,
        override val ttn: String?,
    ) : AbsReceipt

    @Serializable
    data class TransportViolation(
        val name: String,
        val description: String?,
        val information: String,
    )

    /**
     * Serialized by constant name, so renaming a constant breaks decoding of existing data.
     */
    @Serializable
    enum class StatusCode {
        OPENED,
        PROGRESS,
        BOOKED,
        ARCHIVED,
        DELETED
    }
}
