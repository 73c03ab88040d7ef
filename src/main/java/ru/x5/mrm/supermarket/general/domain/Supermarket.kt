/*
 * Immutable value describing one supermarket, where the phone, additional number and address may
 * be null.
 */
package ru.x5.mrm.supermarket.general.domain

data class Supermarket(
    val name: String,
    val phone: String?,
    val additionalNumber: String?,
    val email: String,
    val address: String?,
    val sapCode: String
)
