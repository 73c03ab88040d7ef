/*
 * A defect code with an optional description that defaults to null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position

data class Defect(
    val code: String,
    val description: String? = null
)
