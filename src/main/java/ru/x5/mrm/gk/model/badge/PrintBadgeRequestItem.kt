/*
 * Holds the fields of one badge print request, which kotlinx.serialization turns into JSON.
 */
package ru.x5.mrm.gk.model.badge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the Kotlin names: firstName is sent as name, lastName as surname, and
 * middleName as patronymic.
 */
@Serializable
class PrintBadgeRequestItem(
    @SerialName(value = "name")
    val firstName: String,
    @SerialName(value = "surname")
    val lastName: String,
    @SerialName(value = "patronymic")
    val middleName: String,
    val position: String,
    @SerialName(value = "qr")
    val qr: String,
    val printer: String,
    val appName: String = "MPM"
)
