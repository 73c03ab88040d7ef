/*
 * Turns any Throwable into a user-facing message on the bound activity: a toast, a plain dialog, a
 * yes/no dialog or a snackbar with a Repeat button. showError unwraps AppWithErrorIdException and
 * ActionError wrappers to find the underlying error, its text, an optional error id and an
 * optional action, then picks the UI by exception type and HTTP status code. bindErrorActivity
 * must run before showError, because every string lookup and every UI call reads the lateinit
 * activity.
 */
package ru.x5.mrm.base.delegates

import android.app.Activity
import android.net.Uri
import android.widget.Toast

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.AppWithErrorIdException
import ru.x5.mrm.core.exception.ScanException
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkInvalidFormatException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmInvalidFormatException
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showSnackBar
import ru.x5.mrm.core.provider.error.ErrorMessageProvider
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.storeAppPageUriProvider.StoreAppPageUriProvider
import ru.x5.una.update.UpdateManager

internal class ErrorDelegateImpl : ErrorDelegate, KoinComponent {
    /**
     * Set only by bindErrorActivity; reading it earlier throws
     * UninitializedPropertyAccessException, which also applies to each mainLazy string below.
     */
    private lateinit var activity: Activity

    private val errorMessageProvider: ErrorMessageProvider by inject()
    private val updateManager: UpdateManager by inject()
    private val browserDelegate: BrowserDelegate by inject()
    /**
     * The named qualifier picks one specific StoreAppPageUriProvider binding out of Koin, used for
     * the "download the new app" button.
     */
    private val storeAuraPageUriProvider: StoreAppPageUriProvider by inject(named("STORE_AURA_PAGE_URI_PROVIDER"))

    /**
     * These strings are read from the bound activity through mainLazy, so they need a bound
     * activity at their first access.
     */
    private val server by mainLazy { activity.getString(R.string.server) }
    private val gkSystem by mainLazy { activity.getString(R.string.gk_system) }
    private val scanError by mainLazy { activity.getString(R.string.scan_error) }
    private val update by mainLazy { activity.getString(R.string.refresh) }

    private val updateAppTitle by mainLazy { activity.getString(R.string.update_app) }
    private val updateAppDescription by mainLazy { activity.getString(R.string.your_app_is_outdated_message) }

    private val unaNoLongerAvailable by mainLazy { activity.getString(R.string.una_no_longer_available) }
    private val nowYouHaveAura by mainLazy { activity.getString(R.string.now_you_have_aura) }
    private val downloadApplication by mainLazy { activity.getString(R.string.download_application) }

    private val repeat by mainLazy { activity.getString(R.string.repeat) }
    private val yes by mainLazy { activity.getString(R.string.yes) }
    private val no by mainLazy { activity.getString(R.string.no) }

    override fun bindErrorActivity(activity: Activity) {
        this.activity = activity
    }

    override fun showError(throwable: Throwable) {
        processError(throwable)
    }

    private fun processError(throwable: Throwable) {
        val error = getError(throwable)
        val message = getErrorMessage(throwable)
        // Only an outermost AppWithErrorIdException supplies an id; one nested inside an
        // ActionError is not looked at here.
        val errorId = if (throwable is AppWithErrorIdException) {
            throwable.errorId
        } else {
            null
        }
        val action = getAction(throwable)

        // Dispatch is on the unwrapped error. For example, an ActionError wrapping a
        // MrmHttpException with code 500 reaches processMrmHttpException and shows a snackbar
        // whose Repeat button runs the ActionError's action.
        when (error) {
            is MrmHttpException -> {
                processMrmHttpException(error, message, errorId, action)
            }

            is GkHttpException -> {
                processGkHttpException(error, message, errorId, action)
            }

            is MrmInvalidFormatException -> {
                showDialog(getErrorMessageWithErrorId(message, errorId), server)
            }

            is GkInvalidFormatException -> {
                showDialog(getErrorMessageWithErrorId(message, errorId), gkSystem)
            }

            is ScanException -> {
                showDialog(getErrorMessageWithErrorId(message, errorId), scanError)
            }

            else -> {
                // An unrecognised error with an action becomes a snackbar with Repeat; without an
                // action it becomes an untitled dialog.
                if (action == null) {
                    showDialog(getErrorMessageWithErrorId(message, errorId))
                } else {
                    showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
                }
            }
        }
    }

    /**
     * Recurses through both wrapper types down to the innermost error before asking the provider;
     * a null from the provider becomes an empty string.
     */
    private fun getErrorMessage(throwable: Throwable): String =
        when (throwable) {
            is AppWithErrorIdException -> getErrorMessage(throwable.throwable)
            is ActionError -> getErrorMessage(throwable.throwable)
            else -> errorMessageProvider.getErrorMessage(throwable).orEmpty()
        }

    /**
     * Unlike getErrorMessage, an ActionError is unwrapped by only one level. So for
     * ActionError(AppWithErrorIdException(X)) the message comes from X, but the error dispatched
     * on is the AppWithErrorIdException, which lands in the else branch.
     */
    private fun getError(throwable: Throwable): Throwable =
        when (throwable) {
            is AppWithErrorIdException -> getError(throwable.throwable)
            is ActionError -> throwable.throwable
            else -> throwable
        }

    /**
     * An ActionError whose inner error is a MrmHttpException with code 432 yields extraAction
     * instead of action; that 432 path then uses it as the Yes button action.
     */
    private fun getAction(throwable: Throwable): (() -> Unit)? =
        when (throwable) {
            is AppWithErrorIdException -> getAction(throwable.throwable)
            is ActionError -> if (isForceError(throwable)) throwable.extraAction else throwable.action
            else -> null
        }

    /**
     * Example: message "Timeout" with errorId "E42" gives "Timeout\n(E42)"; with a null id the
     * message is unchanged.
     */
    private fun getErrorMessageWithErrorId(message: String, errorId: String?): String =
        message + (if (errorId != null) "\n(${errorId})" else "")

    /**
     * The order of branches matters: 401, 423 and 432 must come before the 400..499 range or they
     * would be swallowed by it. A code outside 400..599, such as 302, shows nothing at all, and
     * the 401 toast omits the error id.
     */
    private fun processMrmHttpException(mrmHttpException: MrmHttpException, message: String, errorId: String?, action: (() -> Unit)?) {
        when (val responseCode = mrmHttpException.responseCode) {
            401 -> {
                showToast(message)
            }

            423 -> {
                processLockedException(mrmHttpException)
            }

            432 -> {
                showDialogWithTwoButtons(message = message, actionYes = action, title = server)
            }

            in 400..499 -> {
                showDialog(getErrorMessageWithErrorId(message, errorId), server)
            }

            500 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }

            502, 503, 504 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }

            in 500..599 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }
        }
    }

    /**
     * Same dispatch as for MrmHttpException but without the 423 and 432 cases; here too codes
     * outside 400..599 show nothing.
     */
    private fun processGkHttpException(gkHttpException: GkHttpException, message: String, errorId: String?, action: (() -> Unit)?) {
        when (gkHttpException.responseCode) {
            401 -> {
                showToast(message)
            }

            in 400..499 -> {
                showDialog(getErrorMessageWithErrorId(message, errorId), gkSystem)
            }

            500 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }

            502, 503, 504 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }

            in 500..599 -> {
                showSnackBar(getErrorMessageWithErrorId(message, errorId), action)
            }
        }
    }

    private fun showSnackBar(message: String, action: (() -> Unit)? = null) {
        // The snackbar button is labelled with the repeat string and runs the given action.
        activity.showSnackBar(message, repeat, action)
    }

    private fun showDialog(message: String, title: String? = null) {
        activity.showSimpleDialog(title = title, message = message)
    }

    private fun showDialogWithTwoButtons(message: String, actionYes: (() -> Unit)?, title: String) {
        // The Yes button invokes actionYes only when it is non-null, so a missing action just
        // leaves the Yes press without effect.
        activity.showConfirmationDialog(
            title = title,
            message = message,
            positiveButtonText = yes,
            positiveButtonAction = { actionYes?.invoke() },
            negativeButtonText = no
        )
    }

    private fun showToast(message: String) {
        // Uses the application context and a long duration.
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Decides which action getAction picks: true only for a MrmHttpException with code 432
     * directly inside the ActionError.
     */
    private fun isForceError(actionError: ActionError): Boolean =
        actionError.throwable is MrmHttpException && (actionError.throwable as MrmHttpException).responseCode == 432

    private fun processLockedException(mrmHttpException: MrmHttpException) {
        // A body that is not valid JSON, or has no extra_data object, gives null here instead of
        // throwing.
        val errorJsonObject = kotlin.runCatching { JSONObject(mrmHttpException.responseBody) }.getOrNull()
        val extraData = kotlin.runCatching { errorJsonObject?.getJSONObject("extra_data") }.getOrNull()

        // Compared ignoring case; a null object or a missing code yields false, so the generic
        // update dialog is shown.
        val deprecatedClient = errorJsonObject?.optString("code").equals("deprecated_client", true)

        if (deprecatedClient) {
            activity.showSimpleDialog(
                title = unaNoLongerAvailable,
                message = nowYouHaveAura,
                positiveButtonText = downloadApplication,
                positiveButtonAction = {
                    // Store page first, the link from the server response as a fallback
                    val link = kotlin.runCatching {
                        // The store page URI comes first; only when it is null is link_to_new_app
                        // from extra_data used, and an empty value is ignored. Any exception
                        // during this leaves link null, so the button then opens nothing.
                        storeAuraPageUriProvider.getAppPageUri()
                            ?: run {
                                extraData?.optString("link_to_new_app")?.takeIf { it.isNotEmpty() }?.let {
                                    Uri.parse(
                                        it
                                    )
                                }
                            }
                    }.getOrNull()
                    if (link != null) {
                        browserDelegate.open(link)
                    }
                }
            )
        } else {
            // Any other 423 shows only a title and a description, with no button action.
            activity.showSimpleDialog(
                title = updateAppTitle,
                message = updateAppDescription
            )
        }
    }

    @Suppress("UNUSED")
    private fun updateFromExtraData(extraData: JSONObject?) {
        val appUrl = extraData?.optString("app_url")
        if (appUrl != null) {
            updateManager.update(appUrl)
        }
    }
}
