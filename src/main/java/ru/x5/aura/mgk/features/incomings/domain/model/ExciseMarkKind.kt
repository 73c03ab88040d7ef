/*
 * Immutable value that pairs a mark code with its name and picture URI.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

data class ExciseMarkKind(val code: String, val name: String, val pictureUri: String)
