/*
 * Serializable category record of an integer id, a name and an optional code.
 */
package ru.x5.mrm.inventory.adaptation.domain.model

import java.io.Serializable

data class Category(
    val id: Int,
    val name: String,
    val code: String?
) : Serializable
