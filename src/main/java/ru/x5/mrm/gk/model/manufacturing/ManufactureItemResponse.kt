/*
 * Pairs an integer id with a name for kotlinx serialization; neither field may be null.
 */
package ru.x5.mrm.gk.model.manufacturing

import kotlinx.serialization.Serializable

@Serializable
class ManufactureItemResponse(val id: Int, val name: String)
