/*
 * Data holder for one store's id, name and sapCode, compared by value.
 */
package ru.x5.unakmp.features.storeselect.domain.model

data class SelectableStore(val id: Long, val name: String, val sapCode: String)
