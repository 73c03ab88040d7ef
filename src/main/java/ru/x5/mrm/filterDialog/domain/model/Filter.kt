/*
 * Serializable pairing of a filter id with its parameters.
 */
package ru.x5.mrm.filterDialog.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Filter(val id: Int, val params: Params)
