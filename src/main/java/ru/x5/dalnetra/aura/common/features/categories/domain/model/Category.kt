/*
 * Immutable category record with an id, name, code and auto-adaptation flag.
 */
package ru.x5.dalnetra.aura.common.features.categories.domain.model

@Deprecated("")
data class Category(
    val id: Int,
    val name: String,
    val code: String,
    val isAutoAdaptationAllowed: Boolean,
)
