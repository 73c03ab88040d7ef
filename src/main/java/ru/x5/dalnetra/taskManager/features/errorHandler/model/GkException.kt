/*
 * Exception carrying an optional description, error code, HTTP code and cause; its message stays
 * null because none is passed to Exception().
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.model

public data class GkException(
  public val description: String?,
  public val errorCode: String?,
  public val httpCode: Int?,
  override val cause: Throwable?,
) : Exception()
