/*
 * Holds an employee's id, optional name parts and optional photo URL.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.domain.model

data class Profile(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photoUrl: String?,
)
