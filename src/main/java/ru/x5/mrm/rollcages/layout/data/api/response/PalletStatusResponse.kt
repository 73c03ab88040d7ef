/*
 * Reads a pallet status as the raw string under the JSON key status.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class PalletStatusResponse(val status: String)
