/*
 * Request body whose status defaults to DEL when no other value is given.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class ActDisagreementDeleteRequest(
    val status: String = "DEL"
)
