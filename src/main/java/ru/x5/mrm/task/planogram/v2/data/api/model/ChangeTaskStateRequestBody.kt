/*
 * JSON body for the state-change call; isForce is written under the key force, and all three keys
 * are marked required.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal class ChangeTaskStateRequestBody(
    @Required val state: String,
    @Required val comment: String?,
    @Required @SerialName("force") val isForce: Boolean?,
)
