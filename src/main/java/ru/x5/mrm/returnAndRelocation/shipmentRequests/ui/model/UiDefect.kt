/*
 * Pairs a required code string with an optional, nullable description.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

data class UiDefect(
    val code: String,
    val description: String?
)
