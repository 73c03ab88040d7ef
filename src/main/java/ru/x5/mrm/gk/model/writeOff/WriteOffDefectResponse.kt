/*
 * Serializable holder of two non-null strings, name and reasonCode; with no defaults, decoding
 * needs both keys present.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDefectResponse(val name: String, val reasonCode: String)
