/*
 * JSON body for binding or unbinding a roll cage, sent as is_manual.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BoundingRollCageRequest(

    @SerialName("is_manual") val isManual: Boolean
)
