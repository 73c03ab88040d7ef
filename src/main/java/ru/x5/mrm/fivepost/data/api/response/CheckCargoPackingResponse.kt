package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

/**
 * The cargo packing check answer: whether the package must be checked and the server's message.
 */
@Serializable
data class CheckCargoPackingResponse(
    val needCheckPackage: Boolean = false,
    val message: String? = null,
)
