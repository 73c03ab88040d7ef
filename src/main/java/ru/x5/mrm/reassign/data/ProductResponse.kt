/*
 * Serializable response body that carries only a string id.
 */
package ru.x5.mrm.reassign.data

import kotlinx.serialization.Serializable

@Serializable
class ProductResponse(val id: String)
