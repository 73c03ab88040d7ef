/*
 * Wraps product lines in an items array, the body for both creating and patching a request.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.Serializable

@Serializable
class CreateChangeApplicationRequest(
    val items: List<CreateChangeApplicationProductRequest>
)
