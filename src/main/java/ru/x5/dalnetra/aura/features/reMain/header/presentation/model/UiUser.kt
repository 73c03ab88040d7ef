/*
 * Immutable display model holding a user id, nullable name parts and a nullable photo URL.
 */
package ru.x5.dalnetra.aura.features.reMain.header.presentation.model

data class UiUser(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photoUrl: String?
)
