/*
 * Serializable model holding one layout's name and its layout string.
 */
package ru.x5.mrm.gk.model.layout

import kotlinx.serialization.Serializable

@Serializable
class LayoutResponse(
    val name: String,
    val layout: String
)
