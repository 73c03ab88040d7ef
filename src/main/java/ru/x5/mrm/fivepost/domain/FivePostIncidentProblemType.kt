package ru.x5.mrm.fivepost.domain

import kotlinx.serialization.Serializable

/**
 * Тип проблемы, для которой открывается инцидент.
 */
@Serializable
enum class FivePostIncidentProblemType {
    /**
     * Serialized by constant name, so renaming or removing a constant breaks decoding of existing
     * values.
     */
    LOST_ORDER,
    WRONG_LOCATION,
    NOT_DELIVERED_PACKAGE,
    NOT_RETURNED_PACKAGE,
    PACKAGE_MISSED_BUT_ON_BALANCE,
    OTHER,
}
