/*
 * Checks that the web view's file chooser turns a page's onShowFileChooser call into a request and
 * answers the page exactly once per chooser. One set of params sends requests to a recording
 * handler, so each test answers them by hand. The other uses the built-in system picker against a
 * fake result registry. The cases are type and mode mapping, path-to-URI conversion, cancel,
 * replacement by a newer chooser, stale results, multi-file picks and missing params.
 */
package com.multiplatform.webview.web.fileChooser

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.core.app.ActivityOptionsCompat
import com.multiplatform.webview.web.PlatformWebViewParams
import com.multiplatform.webview.web.getFileChooserWebViewParams
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileChooserTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every request the handler is given, with the callback that answers it, in arrival order.
     */
    private val requests = mutableListOf<Pair<WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit>>()
    private lateinit var params: PlatformWebViewParams

    /** The web view's own chooser, which opens the system picker; that picker answers at once with [picked]. */
    private lateinit var systemPickerParams: PlatformWebViewParams
    private var picked: Intent? = null
    /**
     * Stands in for the activity: launching any contract dispatches RESULT_OK with the current
     * picked intent straight away, so the picker answers inside the launch call.
     */
    private val pickerOwner = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(requestCode, Activity.RESULT_OK, picked)
            }
        }
    }

    @Before
    fun setUp() {
        // Both sets of params are captured during composition; waitForIdle lets the content run,
        // so the lateinit fields are set before any test reads them.
        compose.setContent {
            params = fileChooserWebViewParams { request, onResult -> requests += request to onResult }
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides pickerOwner) { systemPickerParams = getFileChooserWebViewParams() }
        }
        compose.waitForIdle()
    }

    private class Params(private val mode: Int, private val types: Array<String>) : WebChromeClient.FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = types
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /**
     * Keeps every value, null included, so a test sees both what the page got and how many times.
     */
    private class Answer : ValueCallback<Array<Uri>> {
        val values = mutableListOf<Array<Uri>?>()
        override fun onReceiveValue(value: Array<Uri>?) {
            values += value
        }
    }

    private fun show(answer: Answer, params: WebChromeClient.FileChooserParams? = Params(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, arrayOf("image/*", " ", "image/*"))) =
        this.params.webViewChromeClient!!.onShowFileChooser(null, answer, params)

    @Test
    fun thePickedFilesReachThePage() {
        val answer = Answer()
        show(answer)

        val (request, onResult) = requests.single()
        // MODE_OPEN_MULTIPLE maps to Multiple, and the blank and duplicate types are dropped.
        assertEquals(WebViewFileChooserRequest(setOf("image/*"), WebViewFileChooserMode.Multiple), request)
        onResult(WebViewFileChooserResult.Success(listOf("content://media/external/images/1", "/data/user/0/app/cache/photo.jpg")))

        assertArrayEquals(
            arrayOf(Uri.parse("content://media/external/images/1"), Uri.parse("file:///data/user/0/app/cache/photo.jpg")),
            answer.values.single(),
        )
    }

    @Test
    fun aCancelledChoiceAnswersThePageWithNothingOnce() {
        val answer = Answer()
        show(answer)

        requests.single().second(WebViewFileChooserResult.Cancelled)
        // Arrives after the cancel and must not reach the page a second time.
        requests.single().second(WebViewFileChooserResult.Success(listOf("/late.jpg")))

        assertEquals(listOf<Array<Uri>?>(null), answer.values)
    }

    @Test
    fun aNewChooserCancelsTheOneStillOpen() {
        val first = Answer()
        val second = Answer()
        show(first)
        show(second, Params(WebChromeClient.FileChooserParams.MODE_OPEN, arrayOf("application/pdf")))

        // Opening the second chooser answers the first with null; MODE_OPEN maps to Single.
        assertEquals(listOf<Array<Uri>?>(null), first.values)
        assertEquals(WebViewFileChooserMode.Single, requests.last().first.mode)
    }

    @Test
    fun aStaleResultDoesNotAnswerTheNewerChooser() {
        val first = Answer()
        val second = Answer()
        show(first)
        show(second, Params(WebChromeClient.FileChooserParams.MODE_OPEN, arrayOf("application/pdf")))

        // The first request's callback fires after it was superseded, and the page's second
        // callback must stay untouched.
        requests[0].second(WebViewFileChooserResult.Success(listOf("/old.jpg")))
        assertEquals(listOf<Array<Uri>?>(), second.values)
        requests[1].second(WebViewFileChooserResult.Success(listOf("/new.pdf")))

        assertArrayEquals(arrayOf(Uri.parse("file:///new.pdf")), second.values.single())
    }

    @Test
    fun everyFileFromTheSystemPickerReachesThePage() {
        val a = Uri.parse("content://media/external/images/1")
        val b = Uri.parse("content://media/external/images/2")
        // A multiple pick as some pickers return it: the first file in data, all of them in ClipData.
        picked = Intent().setData(a).apply { clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) } }
        val answer = Answer()

        systemPickerParams.webViewChromeClient!!.onShowFileChooser(null, answer, Params(WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, arrayOf("image/*")))
        compose.waitForIdle()

        // Expected without a duplicate, although a is both the intent's data and its first clip
        // item.
        assertArrayEquals(arrayOf(a, b), answer.values.single())
    }

    @Test
    fun withoutParamsTheChooserIsRefusedAndThePageAnswered() {
        val answer = Answer()

        // Null params: the call returns false, the page is answered with null once and the handler
        // is never asked.
        assertFalse(show(answer, null))
        assertEquals(listOf<Array<Uri>?>(null), answer.values)
        assert(requests.isEmpty())
    }
}
