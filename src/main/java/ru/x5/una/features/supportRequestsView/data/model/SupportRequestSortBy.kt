/*
 * The three sort fields that SupportRequestSortMapper turns into sort strings.
 */
package ru.x5.una.features.supportrequestsview.data.model

internal enum class SupportRequestSortBy {
    SUBJECT,
    CREATE_DATE,
    ENTITY_ID,
}
