/*
 * Serializable enum with two constants that choose between removing selected DM entries or any DM
 * entry.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownCisRemovalType {
    REMOVE_SELECTED_DM,
    REMOVE_ANY_DM
}
