/*
 * Deprecated manual setup that builds a Koin application from Axer's modules and the application
 * Context, then hands it to IsolatedContext.
 */
package io.github.evvenex

import android.content.Context
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.koin.Modules
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication

@OptIn(KoinInternalApi::class)
@Deprecated(
    message = "No need to call this function anymore, Axer is initialized automatically"
)
fun Axer.initialize(applicationContext: Context) {
    val app = koinApplication {
        // Uses the application-level context even when an Activity is passed in.
        androidContext(applicationContext.applicationContext)
        modules(Modules.getModules())
    }
    IsolatedContext.initIfNotInited(app)
}
