/*
 * Closed set of support request statuses: six fixed objects plus OtherStatus, which keeps any
 * other status as its raw string.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain

sealed class SupportRequestStatus {
    data object WorkInProgress : SupportRequestStatus()
    data object Waiting : SupportRequestStatus()
    data object Assigned : SupportRequestStatus()
    data object Done : SupportRequestStatus()
    data object Closed : SupportRequestStatus()
    data object New : SupportRequestStatus()

    data class OtherStatus(val otherStatus: String) : SupportRequestStatus()
}
