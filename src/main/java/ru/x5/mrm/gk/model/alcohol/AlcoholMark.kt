/*
 * Holds an alcohol mark's series and number, both required, as serializable strings.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.Serializable

@Serializable
class AlcoholMark(
    val series: String,
    val number: String
)
