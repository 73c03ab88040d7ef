package com.multiplatform.webview.web.fileChooser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.compose.ui.test.junit4.createComposeRule
import com.multiplatform.webview.web.PlatformWebViewParams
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

    private val requests = mutableListOf<Pair<WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit>>()
    private lateinit var params: PlatformWebViewParams

    @Before
    fun setUp() {
        compose.setContent { params = fileChooserWebViewParams { request, onResult -> requests += request to onResult } }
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
        requests.single().second(WebViewFileChooserResult.Success(listOf("/late.jpg")))

        assertEquals(listOf<Array<Uri>?>(null), answer.values)
    }

    @Test
    fun aNewChooserCancelsTheOneStillOpen() {
        val first = Answer()
        val second = Answer()
        show(first)
        show(second, Params(WebChromeClient.FileChooserParams.MODE_OPEN, arrayOf("application/pdf")))

        assertEquals(listOf<Array<Uri>?>(null), first.values)
        assertEquals(WebViewFileChooserMode.Single, requests.last().first.mode)
    }

    @Test
    fun withoutParamsTheChooserIsRefusedAndThePageAnswered() {
        val answer = Answer()

        assertFalse(show(answer, null))
        assertEquals(listOf<Array<Uri>?>(null), answer.values)
        assert(requests.isEmpty())
    }
}
