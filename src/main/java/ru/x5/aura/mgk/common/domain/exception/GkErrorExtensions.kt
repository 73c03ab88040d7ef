/*
 * Predicates on an error's HTTP status code and its optional error code, so callers can branch on
 * specific failures.
 */
package ru.x5.aura.mgk.common.domain.exception

fun GkErrorData.isUnauthorized(): Boolean = statusCode == 401

fun GkErrorData.isForbidden(): Boolean = statusCode == 403

fun GkErrorData.isConflict(): Boolean = statusCode == 409

fun GkErrorData.isNotFound(): Boolean = statusCode == 404

fun GkErrorData.isBadRequest(): Boolean = statusCode == 400

fun GkErrorData.isUnprocessableEntity(): Boolean = statusCode == 422

/**
 * Returns false when errorCode is null, since a non-null code never equals null.
 */
fun GkErrorData.hasErrorCode(code: String): Boolean = errorCode == code
