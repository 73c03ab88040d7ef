/*
 * Serializable photo entry whose name and data serialize under their property names.
 */
package ru.x5.mrm.data.api.request

import kotlinx.serialization.Serializable

@Serializable
class Photo(val name: String, val data: String)
