/*
 * Serializable error record holding only the name and message, with no stack trace.
 */
package io.github.evvenex.internal.domain.requests.data

import kotlinx.serialization.Serializable

@Serializable
data class SavableErrorShort(
    override val name: String,
    override val message: String,
): SavableError
