/*
 * Serializable result of a DataMatrix check; message and status must be non-null, while article,
 * name and document references may be null.
 */
package ru.x5.mrm.gk.model.datamatrix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkPlatformCheckDataMatrixResponse(
	val article: String?,
	@SerialName("itemName") val name: String?,
	@SerialName("userMessage") val message: String,
	val status: String,
	@SerialName("documentReferences") val docReferences: List<DocReference>?
)
