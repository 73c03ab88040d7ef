/*
 * Enumerates add and remove actions for CIS, tobacco CIS and alcohol stamps, plus OTHER.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

enum class Affordance {
    ADD_CIS,
    REMOVE_CIS,

    ADD_TOBACCO_CIS,
    REMOVE_TOBACCO_CIS,

    ADD_ALCOHOL_STAMP,
    REMOVE_ALCOHOL_STAMP,

    OTHER,
}
