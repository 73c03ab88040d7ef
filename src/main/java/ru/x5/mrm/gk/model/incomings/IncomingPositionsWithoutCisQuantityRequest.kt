/*
 * Serializable holder for an article plus nullable replacement and amount values of type Long.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsWithoutCisQuantityRequest(
    val article: String?,
    val replacement : Long?,
    val amount: Long?
)
