/*
 * Serializable error record that keeps its name, message and stack trace as text.
 */
package io.github.evvenex.internal.domain.requests.data

import kotlinx.serialization.Serializable

@Serializable
data class SavableErrorFull(
    override val name: String,
    override val message: String,
    val stackTrace: String,
): SavableError
