/*
 * Grade kinds read from the JSON strings "GENERAL" and "MESSAGE" and mapped to General and
 * Message.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GradeTypeApiModel {
    @SerialName("GENERAL") General,
    @SerialName("MESSAGE") Message,
}
