/*
 * Incident problem types, declared in order from LOST_ORDER to OTHER.
 */
package ru.x5.dalnetra.features.fivePost.common.model

enum class FivePostIncidentProblemType {
    LOST_ORDER,
    WRONG_LOCATION,
    NOT_DELIVERED_PACKAGE,
    NOT_RETURNED_PACKAGE,
    PACKAGE_MISSED_BUT_ON_BALANCE,
    OTHER
}
