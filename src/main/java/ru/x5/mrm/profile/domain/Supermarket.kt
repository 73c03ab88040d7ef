/*
 * Holds a supermarket's contact details and SAP code; phone, additional number and address may be
 * null.
 */
package ru.x5.mrm.profile.domain

data class Supermarket(
    val name: String,
    val phone: String?,
    val additionalNumber: String?,
    val email: String,
    val address: String?,
    val sapCode: String,
)
