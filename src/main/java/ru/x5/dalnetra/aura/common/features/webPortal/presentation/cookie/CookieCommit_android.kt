/*
 * Android implementation that stores a web-portal cookie in the WebView cookie store and persists
 * it. On the main thread it enables cookie acceptance, suspends until setCookie reports
 * completion, and only then flushes.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie

import android.webkit.CookieManager
import android.webkit.ValueCallback

import com.multiplatform.webview.cookie.Cookie

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

actual suspend fun commitWebPortalCookie(url: String, cookie: Cookie) {
    withContext(Dispatchers.Main) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Wait until the cookie has been stored before flushing it to disk
        suspendCancellableCoroutine<Unit> { cont ->
            cookieManager.setCookie(url, cookie.toString(), ValueCallback<Boolean> {
                // Resumes whatever Boolean the callback reports.
                cont.resume(Unit)
            })
        }
        cookieManager.flush()
    }
}
