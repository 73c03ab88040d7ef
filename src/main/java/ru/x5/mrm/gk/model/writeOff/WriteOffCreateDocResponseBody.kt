/*
 * Maps the JSON key id onto the Long property writeOffId, so Kotlin code uses a different name
 * than the serialized form.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WriteOffCreateDocResponseBody(@SerialName(value = "id") val writeOffId: Long)
