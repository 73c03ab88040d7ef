/*
 * Profile snapshot with a required email, an optional name and photo URL, and a verification flag.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

data class DemoProfileInfo(
    val email: String,
    val name: String?,
    val photoUrl: String?,
    val isEmailVerified: Boolean
)
