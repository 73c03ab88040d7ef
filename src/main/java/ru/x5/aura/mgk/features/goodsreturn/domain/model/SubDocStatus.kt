/*
 * Defines the sub-document statuses as a serializable enum, each with a string code, plus a lookup
 * from code to status.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class SubDocStatus(
    val code: String
) {
    NEW(code = "NEW"),
    BOOKING(code = "BOOKING"),
    NOT_APPROVED(code = "NOT_APPROVED"),
    REQUIRES_SCAN(code = "REQUIRES_SCAN"),
    FINISHED(code = "FINISHED");

    companion object {

        /**
         * Compares codes exactly and case-sensitively, returning null when the code is null or
         * matches no entry.
         */
        fun getByCode(code: String?): SubDocStatus? {
            return entries.find { it.code == code }
        }
    }
}
