/*
 * Serializable request body carrying one DataMatrix code under the JSON key datamatrix.
 */
package ru.x5.mrm.gk.model.datamatrix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkPlatformCheckDataMatrixRequest(@SerialName("datamatrix") val dataMatrix: String)
