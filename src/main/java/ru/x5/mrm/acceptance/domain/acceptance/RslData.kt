/*
 * Holds an optional RSL percentage, status details and identifier for one position.
 */
package ru.x5.mrm.acceptance.domain.acceptance

class RslData(
    val rslPercents: Float?,
    val rslStatus: RslStatusDetails?,
    val rslId: String?,
)
