/*
 * Serializable wrapper that holds the list of items of one filter.
 */
package ru.x5.mrm.filterDialog.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Params(val items: List<FilterItem>)
