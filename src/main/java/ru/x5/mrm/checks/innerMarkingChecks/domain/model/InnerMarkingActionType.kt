/*
 * Converts free-text action types to constants by case-insensitive name match; null or
 * unrecognised text gives NO_INFO.
 */
package ru.x5.mrm.checks.innerMarkingChecks.domain.model

enum class InnerMarkingActionType {
    DISCOUNT,
    FULL_PRICE,
    OVERDUE,
    NO_INFO,
    ;

    companion object {
        fun of(actionType: String?): InnerMarkingActionType {
            return entries.firstOrNull {
                actionType?.uppercase() == it.name
            } ?: NO_INFO
        }
    }
}
