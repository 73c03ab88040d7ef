/*
 * JSON body with one status string, shared by pallet and item updates.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class UpdateStatusRequest(

    val status: String
)
