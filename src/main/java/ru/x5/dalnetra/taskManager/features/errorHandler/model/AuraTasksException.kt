/*
 * Exception holding a title, an optional description and HTTP code, an operation code and a cause;
 * its message stays null because none is passed to Exception().
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.model

data class AuraTasksException(
  val title: String,
  val description: String?,
  val httpCode: Int?,
  val operationCode: AuraTasksOperationCode,
  override val cause: Throwable?,
) : Exception()
