/*
 * Names the HTTP status codes that the network layer checks, with two predicates that match
 * exactly 401 and 403.
 */
package ru.x5.mrm.core.network

/**
 * Keeps the numeric literals below from raising the magic-number warning.
 */
@SuppressWarnings("MagicNumber")
object HttpErrorCode {
    const val ERROR_400 = 400
    const val ERROR_401 = 401
    const val ERROR_403 = 403
    const val ERROR_404 = 404
    const val ERROR_409 = 409
    const val ERROR_422 = 422
    const val ERROR_423 = 423
    const val ERROR_430 = 430
    const val ERROR_432 = 432
    const val ERROR_500 = 500
    const val ERROR_502 = 502
    const val ERROR_503 = 503
    const val ERROR_504 = 504
    const val ERROR_599 = 599

    fun isUnauthorizedCode(code: Int): Boolean {
        return code == ERROR_401
    }

    fun isForbiddenCode(code: Int): Boolean {
        return code == ERROR_403
    }
}
