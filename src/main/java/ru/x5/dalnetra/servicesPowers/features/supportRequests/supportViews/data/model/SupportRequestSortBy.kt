/*
 * Lists the three fields that support requests can be sorted by.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

enum class SupportRequestSortBy {
    SUBJECT, CREATE_DATE, ENTITY_ID
}
