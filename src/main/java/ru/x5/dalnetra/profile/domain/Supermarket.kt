/*
 * Store details; name, email and sapCode are required, other contacts nullable.
 */
package ru.x5.dalnetra.profile.domain

@Deprecated("")
data class Supermarket(
    val name: String,
    val phone: String?,
    val additionalNumber: String?,
    val email: String,
    val address: String?,
    val sapCode: String,
)
