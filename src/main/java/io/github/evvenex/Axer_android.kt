/*
 * Android versions of the platform hooks: initializeIfCan does nothing, and openAxer starts the
 * activity intent built by NotificationInfo.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package io.github.evvenex

import android.content.Context
import io.github.evvenex.internal.NotificationInfo
import io.github.evvenex.internal.koin.IsolatedContext
import org.koin.core.annotation.KoinInternalApi

internal actual fun initializeIfCan() {

}


@OptIn(KoinInternalApi::class)
internal actual fun openAxer() {
    val rootScope = IsolatedContext.koin.scopeRegistry.rootScope
    // The Context is resolved lazily from the isolated Koin root scope, on first use in the next
    // line.
    val context by rootScope.inject<Context>()
    val notificationInfo = NotificationInfo.getLaunchIntent(context)
    context.startActivity(notificationInfo)
}
