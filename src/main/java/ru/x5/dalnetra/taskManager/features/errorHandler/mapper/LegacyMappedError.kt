/*
 * Pairs an optional HTTP status code with error data in one immutable value.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal data class LegacyMappedError(
  val httpCode: Int?,
  val errorData: ErrorData,
)
