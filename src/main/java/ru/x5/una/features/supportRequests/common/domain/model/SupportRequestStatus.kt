/*
 * Models a support request's status as a closed set of six fixed states plus OtherStatus, which
 * carries an arbitrary status string.
 */
package ru.x5.una.features.supportRequests.common.domain.model

sealed class SupportRequestStatus {
    data object New : SupportRequestStatus()
    data object Waiting : SupportRequestStatus()
    data object Assigned : SupportRequestStatus()
    data object WorkInProgress : SupportRequestStatus()
    data object Done : SupportRequestStatus()
    data object Closed : SupportRequestStatus()
    data class OtherStatus(val otherStatus: String) : SupportRequestStatus()
}
