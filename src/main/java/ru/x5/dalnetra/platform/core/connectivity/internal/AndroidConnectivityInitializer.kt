/*
 * Hooks AndroidX App Startup to initialize the connectivity library with the application context,
 * needing no other initializer first.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.content.Context
import androidx.startup.Initializer
import ru.x5.dalnetra.platform.core.connectivity.AndroidConnectivityLib

public class AndroidConnectivityInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AndroidConnectivityLib.initialize(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
