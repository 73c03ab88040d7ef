/*
 * Serializable holder that pairs a nullable status code with a nullable comment.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.Serializable

@Serializable
class AmcStatus(
    val code: String?,
    val comment: String?
)
