/*
 * Pairs a nullable message with a nullable butchNumber; either may be absent.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

data class IncomingCisResult(
    val message: String?,
    val butchNumber: String?
)
