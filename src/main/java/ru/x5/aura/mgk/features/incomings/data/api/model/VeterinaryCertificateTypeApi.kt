/*
 * Veterinary certificate status categories, serialized under their exact constant names, since
 * none declares a SerialName.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
enum class VeterinaryCertificateTypeApi {
    ERROR,
    ACCIDENT,
    MANUAL_SELECTION,
    REQUEST,
    EXIST,
    NOT_EXIST,
    EMPTY
}
