/*
 * Lists the three support-request relations. ALL builds a new list of them on every read.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

enum class SupportRequestRelation {
    INITIATOR,
    CLIENT,
    SUBSCRIBER;

    companion object {
        val ALL get() = listOf(INITIATOR, CLIENT, SUBSCRIBER)
    }
}
