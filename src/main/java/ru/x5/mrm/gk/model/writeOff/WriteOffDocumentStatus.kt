/*
 * Serializable enum of three document states, encoded by constant name because none has a custom
 * serial name.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
enum class WriteOffDocumentStatus {
    IN_PROGRESS,

    RELEASED,

    EXPIRED
}
