/*
 * Serializable violation record pairing a name with a count that may be null.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable data class Violation(val name: String, val count: Int?)
