/*
 * Serializable holder for one nullable Long count, withoutCisQuantity, which may be absent.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsWithoutCisQuantityResponse(val withoutCisQuantity: Long?)
