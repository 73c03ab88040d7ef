/*
 * Serializable set of request-mark actions, printing and writing off, each overriding the
 * Affordances value with a lowercase hyphenated string.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class RequestMarkAffordances(override val value: String): Affordances {
    PRINT("print"),
    WRITE_OFF("write-off"),
}
