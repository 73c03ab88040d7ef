/*
 * Serializable photo holder whose url may arrive as JSON null.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.Serializable

@Serializable
class EquipmentTaskPhoto(val url: String?)
