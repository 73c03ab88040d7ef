package ru.x5.mrm.gk.model.kitchenFactory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of a check mark notification
 *
 * @property type type of error
 * @property header header of the error message
 * @property text text of the error message
 */
@Serializable
class CheckMarkNotification(
    /** Код ошибки */
    @SerialName("type") val type: String,
    /** Заголовок ошибки */
    @SerialName("header") val header: String,
    /** Расшифровка ошибки */
    @SerialName("text") val text: String?,
)
