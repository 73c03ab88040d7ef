/*
 * Builds the error handler with real message and resource providers and hand-written objects for
 * the update, store-page and browser dependencies. Each test checks which UiMessage an error maps
 * to. Errors wrapped in ActionError carry callbacks, and the tests invoke the message's callbacks
 * to see them reach those lambdas or the browser object. The browser object records every URI it
 * is asked to open.
 */
package ru.x5.mrm.core.exception.handler

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.core.exception.ActionError
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.provider.error.ErrorMessageProviderImpl
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegateImpl
import ru.x5.mrm.storeAppPageUriProvider.StoreAppPageUriProvider
import ru.x5.una.update.UpdateManager

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every URI passed to the browser object, in order.
     */
    private val opened = mutableListOf<Uri>()
    private val storePage = Uri.parse("https://store.example.invalid/app")

    private val handler = ErrorHandlerImpl(
        errorMessageProvider = ErrorMessageProviderImpl(context),
        resourceDelegate = ResourceDelegateImpl(context),
        updateManager = object : UpdateManager { override fun update(appUrl: String) = Unit },
        storeAppPageUriProvider = object : StoreAppPageUriProvider { override fun getAppPageUri() = storePage },
        storeAuraPageUriProvider = object : StoreAppPageUriProvider { override fun getAppPageUri(): Uri? = null },
        browserDelegate = object : BrowserDelegate { override fun open(uri: Uri) { opened += uri } },
    )

    /**
     * Builds an HTTP failure with the given status code and optional response body; every other
     * field is fixed.
     */
    private fun httpError(code: Int, body: String? = null) = MrmHttpException(
        message = "HTTP $code", errorMessage = "server says no", errorData = null, xRequestId = null,
        requestMethod = "GET", requestUrl = "https://host.example.invalid/api", requestBody = null,
        responseCode = code, responseStatus = "status", responseBody = body, cause = null,
    )

    @Test
    fun lostConnectionOffersARetryOnlyWhenThereIsSomethingToRetry() {
        val withRetry = handler.getUserUIMessage(ActionError(MrmNoConnectionException("down", null), action = {}))
        // The same error without an ActionError wrapper has no action to repeat.
        val withoutRetry = handler.getUserUIMessage(MrmNoConnectionException("down", null))

        // Each cast fails the test if the handler chose a different message type.
        assertEquals(context.getString(R.string.repeat), (withRetry as UiMessage.SnackBar).actionLabel)
        assertNull((withoutRetry as UiMessage.SnackBar).actionLabel)
    }

    @Test
    fun code432AsksToConfirmAndRunsTheExtraAction() {
        var forced = false
        // For code 432 the dialog's positive button must run extraAction, not action.
        val message = handler.getUserUIMessage(ActionError(httpError(432), action = {}, extraAction = { forced = true }))

        (message as UiMessage.ConfirmationDialog).positiveButtonCallback!!.invoke()
        assertEquals(true, forced)
    }

    @Test
    fun lockedOutdatedClientOpensTheStorePage() {
        // Code 423 with a body whose code is "outdated" must produce an action dialog titled with
        // the update string.
        val message = handler.getUserUIMessage(httpError(423, """{"code": "outdated"}""")) as UiMessage.ActionDialog

        assertEquals(context.getString(R.string.update_app), message.title)
        // The dialog has exactly one button, and its callback must hand the store page to the
        // browser.
        message.actionButtons.single().callback!!.invoke()
        assertEquals(listOf(storePage), opened)
    }
}
