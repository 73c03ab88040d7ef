/*
 * Serializable employee record built from an id and names.
 */
package ru.x5.aura.mgk.features.maincash.domain.model.administration

import kotlinx.serialization.Serializable

@Serializable
data class Employee(
    val id: String,
    val firstName: String,
    val lastName: String
) {
    /**
     * lastName first, then firstName, joined by one space.
     */
    val fullName: String = "$lastName $firstName"
}
