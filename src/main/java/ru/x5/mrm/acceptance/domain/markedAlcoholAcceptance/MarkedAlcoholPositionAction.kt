/*
 * Closed set of position actions, produced from affordance strings.
 */
package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

enum class MarkedAlcoholPositionAction {
    ADD_CIS,
    ADD_WITHOUT_CIS,
    ENTER_ACTUAL_QUANTITY,
    ENTER_PRODUCTION_DATE
}
