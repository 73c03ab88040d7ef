/*
 * Turns any thrown error into a UiMessage (toast, snackbar, simple, confirmation or action dialog)
 * for the user. getUserUIMessage peels off the AppWithErrorIdException and ActionError wrappers
 * through getError, getErrorMessage and getAction, then chooses the message kind from the inner
 * error's type. HTTP errors are routed to per-backend helpers that decide by response code.
 * BackendException and GkException HTTP errors are first rebuilt as MrmHttpException and
 * GkHttpException so one helper serves both forms. A 423 response reads its JSON body and builds a
 * dialog whose button opens a store page through browserDelegate.
 */
package ru.x5.mrm.core.exception.handler

import android.net.Uri
import org.json.JSONObject
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.AppWithErrorIdException
import ru.x5.mrm.core.exception.ScanException
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkInvalidFormatException
import ru.x5.mrm.core.exception.network.gk.GkNoConnectionException
import ru.x5.mrm.core.exception.network.gk.GkSocketTimeoutException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmInvalidFormatException
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.exception.network.mrm.MrmSocketTimeoutException
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.storeAppPageUriProvider.StoreAppPageUriProvider
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException
import ru.x5.una.update.UpdateManager

/**
 * Compared case-insensitively with the "code" field of a 423 response body; a match selects the
 * "no longer available" dialog instead of the update dialog.
 */
private const val DEPRECATED_CLIENT = "deprecated_client"

class ErrorHandlerImpl(
    private val errorMessageProvider: ErrorMessageProvider,
    private val resourceDelegate: ResourceDelegate,
    private val updateManager: UpdateManager,
    private val storeAppPageUriProvider: StoreAppPageUriProvider,
    private val storeAuraPageUriProvider: StoreAppPageUriProvider,
    private val browserDelegate: BrowserDelegate
) : ErrorHandler {
    /**
     * Resolved once when the handler is built, so resourceDelegate must already work then; it
     * labels the retry button of every snackbar that has an action.
     */
    private val repeat = resourceDelegate.getString(R.string.repeat)

    /**
     * Builds the message from three values taken separately from the same throwable: the unwrapped
     * error picks the branch, while text, errorId and action come from their own unwrapping.
     * Branch order matters: typed errors are checked first, and the action-based fallback only
     * applies to unknown types.
     */
    override fun getUserUIMessage(throwable: Throwable): UiMessage {
        // The message is taken from the original throwable, not from error, because
        // getErrorMessage does its own unwrapping and HTTP conversion.
        val error: Throwable = getError(throwable)
        val message: String = getErrorMessage(throwable)
        // Only an outermost AppWithErrorIdException supplies an errorId; an id on a nested wrapper
        // is not read here.
        val errorId = when (throwable) {
            is AppWithErrorIdException -> throwable.errorId
            else -> null
        }

        // Null unless the chain holds an ActionError, since getAction returns null for every other
        // type.
        val action: (() -> Unit)? = getAction(throwable)

        return when {
                // Connection and timeout failures from every backend become a snackbar without
                // errorId; the retry label appears only when an action exists, so a null action
                // gives a plain snackbar.
                error is BackendException.BackendNoConnectionException ||
                        error is MrmNoConnectionException ||
                        error is GkNoConnectionException ||
                        error is GkException.GkNoConnectionException ||
                        error is FivePostException.NoConnection ||

                        error is BackendException.BackendTimeoutException ||
                        error is MrmSocketTimeoutException ||
                        error is GkSocketTimeoutException ||
                        error is GkException.GkTimeoutException ||
                        error is FivePostException.Timeout
            -> UiMessage.SnackBar(message, null, if (action != null) repeat else null, action)

            // Rebuilt as MrmHttpException so the same response-code rules, including 423 and 432,
            // apply to both backend error forms.
            error is BackendException.BackendHttpException -> getMrmHttpExceptionUIMessage(
                error.asMrmHttpException(), message, errorId, action
            )

            error is MrmHttpException -> getMrmHttpExceptionUIMessage(
                error, message, errorId, action
            )

            error is GkException.GkHttpException -> getGkHttpExceptionUIMessage(
                error.asGkHttpException(), message, errorId, action
            )

            error is GkHttpException -> getGkHttpExceptionUIMessage(
                error, message, errorId, action
            )

            // FivePost HTTP errors always pass a null errorId, even when the throwable carried
            // one.
            error is FivePostException.HttpException -> getFivePostHttpExceptionUIMessage(
                error, message, null, action
            )

            // Malformed responses get a dialog titled with the server label and no retry, whatever
            // action was found.
            error is BackendException.BackendInvalidFormatException ||
                    error is MrmInvalidFormatException ->
                UiMessage.SimpleDialog(resourceDelegate.getString(R.string.server), message, errorId)

            error is GkException.GkInvalidFormatException ||
                    error is GkInvalidFormatException ->
                UiMessage.SimpleDialog(
                    resourceDelegate.getString(R.string.gk_system), message, errorId
                )

            // FivePost format and configuration errors both show the warning title without
            // errorId.
            error is FivePostException.InvalidFormat ->
                UiMessage.SimpleDialog(resourceDelegate.getString(R.string.warning), message, null)

            error is FivePostException.InvalidConfiguration ->
                UiMessage.SimpleDialog(resourceDelegate.getString(R.string.warning), message, null)

            error is ScanException ->
                UiMessage.SimpleDialog(
                    resourceDelegate.getString(R.string.scan_error), message, errorId
                )

            // Fallback for types not matched above: with no action the user sees a dialog,
            // otherwise a snackbar with the retry button.
            action == null -> UiMessage.SimpleDialog(null, message, errorId)

            else -> UiMessage.SnackBar(message, errorId, repeat, action)
        }
    }

    /**
     * Chooses by responseCode: 401 gives a toast, 432 a yes/no dialog, 423 the locked dialog, any
     * other 4xx a dialog titled with the server label; every other code yields the same snackbar.
     * For example 404 gives a SimpleDialog and 503 a snackbar with retry when action is set.
     */
    private fun getMrmHttpExceptionUIMessage(
        mrmHttpException: MrmHttpException,
        message: String,
        errorId: String?,
        action: (() -> Unit)?
    ): UiMessage =
        when {
            mrmHttpException.responseCode == 401 -> UiMessage.Toast(message)
            // 401, 432 and 423 must stay ahead of the 400..499 range, or they would fall into the
            // generic dialog. For 432 the yes button runs action, which getAction takes from
            // extraAction when the ActionError's cause is a 432 MrmHttpException.
            mrmHttpException.responseCode == 432 -> UiMessage.ConfirmationDialog(
                message = message,
                additionalMessage = errorId,
                title = resourceDelegate.getString(R.string.server),
                positiveButtonText = resourceDelegate.getString(R.string.yes),
                positiveButtonCallback = action,
                negativeButtonText = resourceDelegate.getString(R.string.no)
            )
            mrmHttpException.responseCode == 423 -> getUiMessageForLockedException(
                mrmHttpException = mrmHttpException,
                errorId = errorId
            )
            mrmHttpException.responseCode in 400..499 ->
                UiMessage.SimpleDialog(resourceDelegate.getString(R.string.server), message, errorId)

            mrmHttpException.responseCode == 500 -> {
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )
            }

            mrmHttpException.responseCode == 502 || mrmHttpException.responseCode == 503 || mrmHttpException.responseCode == 504 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            mrmHttpException.responseCode in 500..599 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            else -> UiMessage.SnackBar(
                message, errorId, if (action != null) repeat else null, action = action
            )
        }

    /**
     * Reads the response body as JSON twice, once for "extra_data" and once for "code". Any parse
     * failure, or a missing "extra_data" object for which getJSONObject throws, is caught and
     * gives null.
     */
    private fun getUiMessageForLockedException(
        mrmHttpException: MrmHttpException,
        errorId: String?
    ): UiMessage.ActionDialog {
        val requestExtraData: JSONObject? = try {
            JSONObject(mrmHttpException.responseBody.orEmpty()).getJSONObject("extra_data")
        } catch (e: Throwable) {
            null
        }
        val code: String? = try {
            // optString returns an empty string for a missing key, so code is null only when the
            // body itself fails to parse.
            JSONObject(mrmHttpException.responseBody.orEmpty()).optString("code")
        } catch (e: Throwable) {
            null
        }
        // The nullable equals returns false for a null code, so an unreadable body leads to the
        // update dialog.
        val isDeprecatedMobileClient = code.equals(DEPRECATED_CLIENT, ignoreCase = true)

        // The deprecated-client dialog always has one download button. The update dialog gets its
        // refresh button only when storeAppPageUriProvider gives a URI while the dialog is built;
        // otherwise its button list is empty.
        return when {
            isDeprecatedMobileClient -> UiMessage.ActionDialog(
                title = resourceDelegate.getString(R.string.una_no_longer_available),
                message = resourceDelegate.getString(R.string.now_you_have_aura),
                additionalMessage = null,
                buttonsColor = UiMessage.ButtonsColor.REGULAR,
                actionButtons = listOfNotNull(
                    UiMessage.ActionButton(
                        text = resourceDelegate.getString(R.string.download_application),
                        callback = {
                            val storeUri: Uri? = try {
                                // Resolved when the button is clicked: the store provider comes
                                // first, and link_to_new_app from extra_data is parsed only if it
                                // returns null; any exception gives null.
                                storeAuraPageUriProvider.getAppPageUri() ?: requestExtraData?.optString(
                                    "link_to_new_app"
                                )
                                    ?.let { Uri.parse(it) }
                            } catch (e: Throwable) {
                                null
                            }
                            if (storeUri != null) {
                                // With no URI the click does nothing and the dialog offers no
                                // other way out.
                                browserDelegate.open(storeUri)
                            }
                        }
                    )
                )
            )

            else -> UiMessage.ActionDialog(
                title = resourceDelegate.getString(R.string.update_app),
                message = resourceDelegate.getString(R.string.your_app_is_outdated_message),
                additionalMessage = errorId,
                buttonsColor = UiMessage.ButtonsColor.REGULAR,
                actionButtons = listOfNotNull(
                    storeAppPageUriProvider.getAppPageUri()?.let { storeUri ->
                        UiMessage.ActionButton(
                            text = resourceDelegate.getString(R.string.refresh),
                            callback = { browserDelegate.open(storeUri) }
                        )
                    }
                )
            )
        }
    }

    /**
     * Reads "app_url" from extraData and hands it to the given handler's updateManager. Because
     * optString returns an empty string for a missing key, updateUrl is null only when extraData
     * is null.
     */
    private fun openAppUpdate(
        extraData: JSONObject?,
        errorHandler: ErrorHandlerImpl
    ) {
        val updateUrl: String? = extraData?.optString("app_url")
        if (updateUrl != null) {
            errorHandler.updateManager.update(updateUrl)
        }
    }

    /**
     * Gk rules: 401 gives a toast and any other 4xx a dialog titled with the Gk system label, so
     * 423 and 432 get no special handling here; all remaining codes yield the same snackbar.
     */
    private fun getGkHttpExceptionUIMessage(
        gkHttpException: GkHttpException,
        message: String,
        errorId: String?,
        action: (() -> Unit)?
    ): UiMessage =
        when {
            gkHttpException.responseCode == 401 -> UiMessage.Toast(message)
            gkHttpException.responseCode in 400..499 ->
                UiMessage.SimpleDialog(
                    resourceDelegate.getString(R.string.gk_system), message, errorId
                )

            gkHttpException.responseCode == 500 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            gkHttpException.responseCode == 502 || gkHttpException.responseCode == 503 || gkHttpException.responseCode == 504 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            gkHttpException.responseCode in 500..599 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            else -> UiMessage.SnackBar(
                message, errorId, if (action != null) repeat else null, action = action
            )
        }

    /**
     * Same scheme as the Gk helper, but the 4xx dialog uses the warning title.
     */
    private fun getFivePostHttpExceptionUIMessage(
        fivePostHttpException: FivePostException.HttpException,
        message: String,
        errorId: String?,
        action: (() -> Unit)?
    ): UiMessage =
        when {
            fivePostHttpException.responseCode == 401 -> UiMessage.Toast(message)
            fivePostHttpException.responseCode in 400..499 ->
                UiMessage.SimpleDialog(resourceDelegate.getString(R.string.warning), message, errorId)

            fivePostHttpException.responseCode == 500 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            fivePostHttpException.responseCode == 502 || fivePostHttpException.responseCode == 503 || fivePostHttpException.responseCode == 504 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            fivePostHttpException.responseCode in 500..599 ->
                UiMessage.SnackBar(
                    message, errorId, if (action != null) repeat else null, action = action
                )

            else -> UiMessage.SnackBar(
                message, errorId, if (action != null) repeat else null, action = action
            )
        }

    /**
     * Converts HTTP exceptions first, then recurses through both wrapper types, so the provider
     * only sees the innermost error. For example AppWithErrorIdException around ActionError around
     * BackendHttpException reaches the provider as an MrmHttpException. A null provider result
     * becomes an empty string.
     */
    private fun getErrorMessage(throwable: Throwable): String =
        when (val thisErrorThrowable = throwable) {
            is BackendException.BackendHttpException -> thisErrorThrowable.asMrmHttpException()
            is GkException.GkHttpException -> thisErrorThrowable.asGkHttpException()
            else -> thisErrorThrowable
        }.let {
            when (it) {
                is AppWithErrorIdException -> getErrorMessage(it.throwable)
                is ActionError -> getErrorMessage(it.throwable)
                else -> errorMessageProvider.getErrorMessage(it).orEmpty()
            }
        }

    /**
     * AppWithErrorIdException is unwrapped recursively but ActionError only one level, so an
     * ActionError inside an ActionError is returned as is. No HTTP conversion happens here; the
     * caller does it per branch.
     */
    private fun getError(throwable: Throwable): Throwable =
        when (throwable) {
            is AppWithErrorIdException -> getError(throwable.throwable)
            is ActionError -> throwable.throwable
            else -> throwable
        }

    /**
     * A forced error (cause is MrmHttpException with 432) supplies extraAction, any other
     * ActionError supplies action.
     */
    private fun getAction(throwable: Throwable): (() -> Unit)? =
        when (throwable) {
            is AppWithErrorIdException -> getAction(throwable.throwable)
            is ActionError -> if (throwable.isForceError()) throwable.extraAction else throwable.action
            else -> null
        }

    /**
     * Checks only the direct cause; a BackendHttpException with 432 is not converted here, so it
     * reads as not forced.
     */
    private fun ActionError.isForceError(): Boolean {
        val cause = throwable
        return cause is MrmHttpException && cause.responseCode == 432
    }

    /**
     * The cause's message becomes message and this exception's own message becomes errorMessage;
     * the remaining request and response fields are copied over one to one.
     */
    private fun BackendException.BackendHttpException.asMrmHttpException(): MrmHttpException =
        MrmHttpException(
            message = cause?.message,
            errorMessage = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

    /**
     * Same mapping as for the backend form, carrying errorCode in place of errorData and
     * xRequestId.
     */
    private fun GkException.GkHttpException.asGkHttpException(): GkHttpException =
        GkHttpException(
            message = cause?.message,
            errorMessage = message,
            errorCode = errorCode,
            responseCode = responseCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

}
