/*
 * Serializable wrapper holding one string in a field named value.
 */
package ru.x5.aura.mgk.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class StringValue(val value: String)
