/*
 * Holds one request-mark record as a serializable value, writing the creation date as ISO-8601
 * text. The nested MarkInfo reports whether a mark's number and series are absent or hold a
 * placeholder marker, StatusColor turns a text name into a color, and printability depends on the
 * affordances list.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class RequestMark(
    val merchandiseGroupName: String?,
    val type: String?,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    val creationDate: LocalDateTime,
    val article: String?,
    val markInfo: MarkInfo,
    val itemName: String?,
    val merchandiseGroupId: String?,
    val uomCode: UomCode,
    val stock: Double?,
    val status: String,
    val statusCode: String,
    val statusColor: StatusColor,
    val action: String,
    val dataMatrix: String,
    val priority: Int,
    val affordances: List<RequestMarkAffordances>
) {
    @Serializable
    data class MarkInfo(
        val number: String?,
        val series: String?
    ) {
        private companion object {
            const val NOT_DEFINED = "NOT_DEFINED"
        }

        /**
         * Matches the marker as a substring in either field, so a series of "X_NOT_DEFINED"
         * counts, while null fields never match.
         */
        fun isNotDefined() = series?.contains(NOT_DEFINED) == true || number?.contains(NOT_DEFINED) == true
        /**
         * A null, empty or whitespace-only number, such as " ", counts as empty.
         */
        fun isNumberEmpty() = number.isNullOrEmpty() || number.isNullOrBlank()
        fun isSeriesEmpty(): Boolean = series.isNullOrEmpty() || series.isNullOrBlank()
        /**
         * True only when both fields are empty, so a set number with a blank series is not empty.
         */
        fun isEmpty(): Boolean = isNumberEmpty() && isSeriesEmpty()
    }

    fun isMarkPrintable() = affordances.contains(RequestMarkAffordances.PRINT)

    @Serializable
    enum class StatusColor {
        GOOD,
        BAD,
        UNKNOWN;

        companion object {
            /**
             * Compares exactly and case-sensitively with the enum names, so "good" or null gives
             * UNKNOWN.
             */
            fun getByColor(color: String?): StatusColor {
                return entries.firstOrNull { it.name == color } ?: UNKNOWN
            }
        }
    }
}
