/*
 * Treats a throwable as empty data when it is a Ktor ClientRequestException with status 404, or
 * when its message contains EMPTY_DATA, 404 or not found.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

fun Throwable.isEmptyDataError(): Boolean {
	val status = (this as? ClientRequestException)?.response?.status
	val message = this.message.orEmpty()

	return status == HttpStatusCode.NotFound ||
		message.contains("EMPTY_DATA", ignoreCase = true) ||
		message.contains("404") ||
		message.contains("not found", ignoreCase = true)
}
