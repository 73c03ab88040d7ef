/*
 * Serializable wrapper carrying one nullable message from a packing check.
 */
package ru.x5.mrm.fivepost.data.model

import java.io.Serializable

data class CheckCargoPackingInfo(
    val message: String?
) : Serializable
