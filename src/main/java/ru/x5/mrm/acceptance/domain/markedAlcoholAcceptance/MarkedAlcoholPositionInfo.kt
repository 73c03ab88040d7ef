/*
 * Whole-number data-matrix counters for a position, plus whether its quantity may be taken over,
 * as built by MarkedAlcoholPositionInfoMapper.
 */
package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

data class MarkedAlcoholPositionInfo(
    val tnWithDataMatrix: Long?,
    val tnWithoutDataMatrix: Long?,
    val acceptedWithDataMatrix: Long?,
    val acceptedWithoutDataMatrix: Long?,
    val availabilityToTakeOverQuantity: Boolean
)
