/*
 * Classifies any Throwable by HTTP status: each status predicate is true only for a
 * ServerHttpException with the matching code, and false for every other throwable, including
 * NoConnectionException.
 */
package ru.x5.aura.mgk.features.maincash.domain.exception

/**
 * Compared with errorCode only after the status has been confirmed as 422.
 */
private const val RECALCULATION_CANCELED_CODE = "RECALCULATION_CANCELED"

fun Throwable.isUnauthorized() =
    this is MgkException.ServerHttpException && statusCode == 401

fun Throwable.isForbidden() =
    this is MgkException.ServerHttpException && statusCode == 403

fun Throwable.isConflict() =
    this is MgkException.ServerHttpException && statusCode == 409

fun Throwable.isNotFound() =
    this is MgkException.ServerHttpException && statusCode == 404

fun Throwable.isBadRequest() =
    this is MgkException.ServerHttpException && statusCode == 400

fun Throwable.isUnprocessableEntity() =
    this is MgkException.ServerHttpException && statusCode == 422

// Пересчет кассы помечался отмененным
fun Throwable.isCashierRecalculationCancelled() =
    this.isUnprocessableEntity() &&
            this is MgkException.ServerHttpException && errorCode == RECALCULATION_CANCELED_CODE

/**
 * Only NoConnectionException counts; a ServerHttpException is never a network error, whatever its
 * status.
 */
fun Throwable.isNetworkError() =
    this is MgkException.NoConnectionException
