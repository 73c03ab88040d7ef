/*
 * Request body that sends a single boolean to the server under the JSON key in_store.
 */
package ru.x5.mrm.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ActivateEmployeeRequest(@SerialName("in_store") val inStore: Boolean)
