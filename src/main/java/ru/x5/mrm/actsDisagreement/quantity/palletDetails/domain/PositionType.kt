/*
 * Kinds of position, chosen from affordances in PositionMapper.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

enum class PositionType {
    ALCOHOL,
    ALCOHOL_BOX,
    MARKING,
    SIMPLE
}
