/*
 * Serializable name-value pair, one entry of the check response's documentReferences list.
 */
package ru.x5.mrm.gk.model.datamatrix

import kotlinx.serialization.Serializable

@Serializable
class DocReference(val name: String, val value: String)
