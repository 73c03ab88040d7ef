/*
 * Pairs loaded properties with the context they belong to.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

internal data class CachedProperties(
    val context: PropertiesContext,
    val properties: FivePostProperties,
)
