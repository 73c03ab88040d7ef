/*
 * Serializable enum of three markdown origins; renaming a constant changes its serialized name.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class MarkdownOrigin {
    MGK,

    MRM,

    INFO_MDE,
}
