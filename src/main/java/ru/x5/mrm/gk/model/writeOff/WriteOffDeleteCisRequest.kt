/*
 * Serializable request carrying a single required datamatrix string, sent under that same property
 * name.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDeleteCisRequest(val datamatrix: String)
