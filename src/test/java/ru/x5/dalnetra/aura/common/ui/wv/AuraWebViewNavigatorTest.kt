/*
 * Builds an AuraWebViewNavigator with a whitelist validator that refuses every URL, then checks
 * that the navigator's own request interceptor rejects a page request.
 */
package ru.x5.dalnetra.aura.common.ui.wv

import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator

@RunWith(RobolectricTestRunner::class)
class AuraWebViewNavigatorTest {

    @Test
    fun `a page's own navigation is checked against the navigator's whitelist`() {
        val rejectAll = object : WhitelistUrlValidator {
            override fun isValid(url: String): Boolean = false
        }
        val navigator = AuraWebViewNavigator(CoroutineScope(Dispatchers.Unconfined), whitelistValidator = rejectAll)

        // The non-null assertion makes the test fail outright if the navigator has no request
        // interceptor.
        val result = navigator.requestInterceptor!!.onInterceptUrlRequest(WebRequest("https://x5.ru/page"), navigator)

        // Reject can come from the validator here, since it answers false for any URL.
        assertEquals(WebRequestInterceptResult.Reject, result)
    }
}
