/*
 * Actions a markdown may allow, each tied to the string the server sends.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class MarkdownAffordances(override val value: String) : Affordances {
    ACTIVATE("activate"),
    CANCEL("cancel"),
    /**
     * The wire value "remove" differs from the constant name, so matching goes by value.
     */
    DELETE("remove"),
    DELETE_CIS("remove-cis"),
}
