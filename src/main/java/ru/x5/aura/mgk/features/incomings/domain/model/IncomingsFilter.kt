/*
 * Holds the serializable criteria for filtering incoming receipts, where every criterion except
 * the archive flag is optional and null means unset. The computed flags compare against an
 * instance with only the archive flag set, and the companion builds the starting filter for either
 * mode.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.plusDays

@Serializable
data class IncomingsFilter(
    val isArchive: Boolean,
    val archiveFilterOff: Boolean? = null,
    val orderNumber: String? = null,
    val ttnNumber: String? = null,
    val ttnDatePeriod: Pair<
        @Serializable(with = LocalDateIso8601Serializer::class) LocalDate,
        @Serializable(with = LocalDateIso8601Serializer::class) LocalDate?,
    >? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class) val releaseDateFrom: LocalDateTime? = null,
    @Serializable(with = LocalDateTimeIso8601Serializer::class) val releaseDateTo: LocalDateTime? = null,
    val supplier: Supplier? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val supplyDateFrom: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val supplyDateTo: LocalDate? = null,
    val palletNumber: String? = null,
    val tnNumber: String? = null,
    val plu: String? = null,
    val goodsName: String? = null,
    val typeCode: Receipt.Codes? = null,
) {
    /**
     * True only when every optional field is null, since data class equality compares all
     * constructor properties.
     */
    val isDefault: Boolean
        get() = this == IncomingsFilter(isArchive)

    val isClear: Boolean
        get() = this == IncomingsFilter(isArchive)

    companion object {
        // Archive mode gets no criteria; otherwise supply dates span from today to tomorrow.
        fun getDefault(isArchive: Boolean): IncomingsFilter =
            if (isArchive) {
                IncomingsFilter(isArchive = isArchive)
            } else {
                IncomingsFilter(
                    isArchive = isArchive,
                    supplyDateFrom = LocalDate.now(),
                    supplyDateTo = LocalDateTime.now().plusDays(1).date,
                )
            }
    }
}
