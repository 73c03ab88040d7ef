/*
 * Sealed contract for error records that expose a name and a message.
 */
package io.github.evvenex.internal.domain.requests.data

sealed interface SavableError {
    val name: String
    val message: String
}
