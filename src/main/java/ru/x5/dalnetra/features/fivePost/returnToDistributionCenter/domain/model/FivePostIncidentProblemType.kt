/*
 * Lists six incident problem types, and the declaration order sets each value's ordinal.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

enum class FivePostIncidentProblemType {
    LOST_ORDER,
    WRONG_LOCATION,
    NOT_DELIVERED_PACKAGE,
    NOT_RETURNED_PACKAGE,
    PACKAGE_MISSED_BUT_ON_BALANCE,
    OTHER
}
