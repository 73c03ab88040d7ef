/*
 * Turns a throwable into a user-facing message for the MRM, GK and FivePost back ends.
 * getErrorMessage sorts the throwable by type into unknown host, no connection, timeout, HTTP and
 * invalid format groups, and picks a back-end-specific resource string for each group. HTTP errors
 * go on to processMrmException, processGkException or processFivePostHttpException, which choose a
 * message by status code. All texts come from string resources held in delegated fields, and a
 * throwable that matches nothing gets unknownError.
 */
package ru.x5.mrm.core.provider.error

import android.content.Context
import org.json.JSONObject
import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.core.exception.ScanException
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkInvalidFormatException
import ru.x5.mrm.core.exception.network.gk.GkNoConnectionException
import ru.x5.mrm.core.exception.network.gk.GkSocketTimeoutException
import ru.x5.mrm.core.exception.network.gk.GkUnknownHostException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmInvalidFormatException
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.exception.network.mrm.MrmSocketTimeoutException
import ru.x5.mrm.core.exception.network.mrm.MrmUnknownHostException
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException

/** Response body error type */
private const val DEPRECATED_CLIENT = "deprecated_client"

/**
 * The Context is used only inside the mainLazy delegates below to read string resources; it is not
 * stored as a property of its own.
 */
class ErrorMessageProviderImpl(context: Context) : ErrorMessageProvider {
    companion object {
        /**
         * HTTP status codes compared in processMrmException and processFivePostHttpException;
         * processGkException uses the same numbers as literals.
         */
        private const val ErrorCode400 = 400
        private const val ErrorCode401 = 401
        private const val ErrorCode403 = 403
        private const val ErrorCode404 = 404
        private const val ErrorCode423 = 423
        private const val ErrorCode430 = 430
        private const val ErrorCode500 = 500
        private const val ErrorCode502 = 502
        private const val ErrorCode503 = 503
        private const val ErrorCode504 = 504
    }

    /**
     * Each message is read from the app's string resources through a mainLazy delegate. Names
     * ending in Mrm, Gk or FivePost hold the text for that back end, while the rest are shared by
     * all three.
     */
    private val networkNoConnectionError by mainLazy { context.getString(R.string.network_no_connection_error) }
    private val serverConnectionErrorMrm by mainLazy { context.getString(R.string.server_no_connection_error_mrm) }
    private val serverConnectionErrorGk by mainLazy { context.getString(R.string.server_no_connection_error_gk) }
    private val serverConnectionErrorFivePost by mainLazy { context.getString(R.string.server_no_connection_error_five_post) }
    private val timeoutMrm by mainLazy { context.getString(R.string.timeout_mrm) }
    private val timeoutGk by mainLazy { context.getString(R.string.timeout_gk) }
    private val timeoutFivePost by mainLazy { context.getString(R.string.timeout_five_post) }
    private val invalidRequest by mainLazy { context.getString(R.string.bad_request) }
    private val accessTimeExpired by mainLazy { context.getString(R.string.access_time_expired_log_in_again) }
    private val accessDenied by mainLazy { context.getString(R.string.access_denied) }
    private val contactDirectorToSolveProblem by mainLazy { context.getString(R.string.contact_director_to_solve_problem) }
    private val resourceNotFound by mainLazy { context.getString(R.string.resource_not_found) }
    private val internalServerErrorMrm by mainLazy { context.getString(R.string.internal_server_error_mrm) }
    private val internalServerErrorGk by mainLazy { context.getString(R.string.internal_server_error_gk) }
    private val internalServerErrorFivePost by mainLazy { context.getString(R.string.internal_server_error_five_post) }
    private val serverMrmUnavailable by mainLazy { context.getString(R.string.server_mrm_unavailable) }
    private val serverGkUnavailable by mainLazy { context.getString(R.string.server_gk_unavailable) }
    private val serverFivePostUnavailable by mainLazy { context.getString(R.string.server_five_post_unavailable) }
    private val unknownServerErrorMrm by mainLazy { context.getString(R.string.unknown_server_error_mrm) }
    private val unknownServerErrorGk by mainLazy { context.getString(R.string.unknown_server_error_gk) }
    private val unknownServerErrorFivePost by mainLazy { context.getString(R.string.unknown_server_error_five_post) }
    private val unknownClientErrorMrm by mainLazy { context.getString(R.string.unknown_client_error_mrm) }
    private val unknownClientErrorGk by mainLazy { context.getString(R.string.unknown_client_error_gk) }
    private val unknownClientErrorFivePost by mainLazy { context.getString(R.string.unknown_client_error_five_post) }
    private val invalidFormatMrm by mainLazy { context.getString(R.string.invalid_format_mrm) }
    private val invalidFormatGk by mainLazy { context.getString(R.string.invalid_format_gk) }
    private val invalidFormatFivePost by mainLazy { context.getString(R.string.invalid_format_five_post) }
    private val invalidConfigurationFivePost by mainLazy { context.getString(R.string.invalid_configuration_five_post) }
    private val unknownError by mainLazy { context.getString(R.string.unknown_error_message) }
    /**
     * These two are chosen only by the 423 branch of processMrmException.
     */
    private val newAppVersionIsReleased by mainLazy { context.getString(R.string.new_app_version_is_released) }
    private val unaNoLongerAvailable by mainLazy { context.getString(R.string.una_no_longer_available) }

    /**
     * The when checks types in order and the first match wins, so a throwable that is an instance
     * of more than one listed type gets the earliest branch. Null can come back only from the
     * AppCustomException and ScanException branches, which pass the throwable's own message
     * through unchanged. Every other branch yields a resource string, or a server text with a
     * resource fallback.
     */
    override fun getErrorMessage(throwable: Throwable): String? {
        return when (throwable) {
            is AppCustomException -> throwable.message
            is ScanException -> throwable.message
            is MrmUnknownHostException -> networkNoConnectionError
            is GkUnknownHostException -> networkNoConnectionError
            is GkException.GkUnknownHostException -> networkNoConnectionError
            is FivePostException.UnknownHost -> networkNoConnectionError

            is MrmNoConnectionException -> serverConnectionErrorMrm
            is GkNoConnectionException -> serverConnectionErrorGk
            is GkException.GkNoConnectionException -> serverConnectionErrorGk
            is FivePostException.NoConnection -> serverConnectionErrorFivePost

            is MrmSocketTimeoutException -> timeoutMrm
            is GkSocketTimeoutException -> timeoutGk
            is GkException.GkTimeoutException -> timeoutGk
            is FivePostException.Timeout -> timeoutFivePost

            is MrmHttpException -> processMrmException(throwable)
            is GkHttpException -> processGkException(throwable.responseCode, throwable.errorMessage)
            is GkException.GkHttpException -> processGkException(throwable.responseCode, throwable.message)
            is FivePostException.HttpException -> processFivePostHttpException(throwable)

            is MrmInvalidFormatException -> invalidFormatMrm
            is GkInvalidFormatException -> invalidFormatGk
            is GkException.GkInvalidFormatException -> invalidFormatGk
            is FivePostException.InvalidFormat -> invalidFormatFivePost
            is FivePostException.InvalidConfiguration -> invalidConfigurationFivePost

            else -> unknownError
        }
    }

    /**
     * Status codes are matched top to bottom, so the exact codes must stay above the 400..499 and
     * 500..599 ranges that catch the rest. For 400, 401, 403, 404 and other 4xx codes the server's
     * errorMessage is preferred, and the resource string is only the fallback; 430 and all 5xx
     * codes ignore it. Example: 404 with a null errorMessage gives resourceNotFound, 418 with
     * errorMessage "x" gives "x", 501 gives unknownServerErrorMrm, and 302 or -1 falls to
     * unknownError.
     */
    @Suppress("LongMethod")
    private fun processMrmException(mrmHttpException: MrmHttpException): String? {
        return when (mrmHttpException.responseCode) {
            ErrorCode400 -> mrmHttpException.errorMessage ?: invalidRequest
            ErrorCode401 -> mrmHttpException.errorMessage ?: accessTimeExpired
            ErrorCode403 -> mrmHttpException.errorMessage ?: accessDenied
            ErrorCode404 -> mrmHttpException.errorMessage ?: resourceNotFound

            // Only MRM handles 423 on its own. The body is parsed as a JSON object and its "code"
            // field is compared with DEPRECATED_CLIENT, ignoring case. A null body becomes an
            // empty string, which JSONObject rejects. runCatching turns that failure, or any
            // malformed body, into null and then an empty code, as does a missing field, so the
            // result is newAppVersionIsReleased. A code of deprecated_client in any letter case
            // gives unaNoLongerAvailable.
            ErrorCode423 -> {
                val code = runCatching {
                    JSONObject(mrmHttpException.responseBody.orEmpty()).optString("code")
                }.getOrNull().orEmpty()
                if (code.equals(DEPRECATED_CLIENT, ignoreCase = true)) {
                    unaNoLongerAvailable
                } else {
                    newAppVersionIsReleased
                }
            }
            // 430 always gets this fixed message, even when the server sent text, and it must stay
            // above the 4xx range to keep that.
            ErrorCode430 -> contactDirectorToSolveProblem

            in ErrorCode400..499 -> mrmHttpException.errorMessage ?: unknownClientErrorMrm

            ErrorCode500 -> internalServerErrorMrm
            ErrorCode502 -> serverMrmUnavailable
            ErrorCode503 -> serverMrmUnavailable
            ErrorCode504 -> serverMrmUnavailable
            in ErrorCode500..599 -> unknownServerErrorMrm

            else -> unknownError
        }
    }

    /**
     * Shared by both GK HTTP exception types, which pass their code and text from different
     * properties, so both follow one table. It mirrors processMrmException, except that 423 has no
     * branch of its own and falls into 400..499, returning errorMessage or unknownClientErrorGk.
     */
    private fun processGkException(
        responseCode: Int,
        errorMessage: String?,
    ) = when (responseCode) {
        400 -> errorMessage ?: invalidRequest
        401 -> errorMessage ?: accessTimeExpired
        403 -> errorMessage ?: accessDenied
        404 -> errorMessage ?: resourceNotFound
        430 -> contactDirectorToSolveProblem
        in 400..499 -> errorMessage ?: unknownClientErrorGk

        500 -> internalServerErrorGk
        502 -> serverGkUnavailable
        503 -> serverGkUnavailable
        504 -> serverGkUnavailable
        in 500..599 -> unknownServerErrorGk

        else -> unknownError
    }

    /**
     * Same table as processGkException with FivePost texts, but the server text comes from the
     * exception's message. A 423 here is treated like any other 4xx code.
     */
    @Suppress("LongMethod")
    private fun processFivePostHttpException(fivePostException: FivePostException.HttpException): String? {
        return when (fivePostException.responseCode) {
            ErrorCode400 -> fivePostException.message ?: invalidRequest
            ErrorCode401 -> fivePostException.message ?: accessTimeExpired
            ErrorCode403 -> fivePostException.message ?: accessDenied
            ErrorCode404 -> fivePostException.message ?: resourceNotFound
            ErrorCode430 -> contactDirectorToSolveProblem
            in ErrorCode400..499 -> fivePostException.message ?: unknownClientErrorFivePost

            // Any 5xx code other than 500, 502, 503 and 504 reaches unknownServerErrorFivePost;
            // codes outside 400..599 give unknownError.
            ErrorCode500 -> internalServerErrorFivePost
            ErrorCode502 -> serverFivePostUnavailable
            ErrorCode503 -> serverFivePostUnavailable
            ErrorCode504 -> serverFivePostUnavailable
            in ErrorCode500..599 -> unknownServerErrorFivePost

            else -> unknownError
        }
    }
}
