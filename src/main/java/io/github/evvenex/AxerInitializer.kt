package io.github.evvenex

import android.content.Context
import androidx.startup.Initializer

/**
 * Starts Axer's container with the process (androidx.startup, registered in the manifest).
 */
class AxerInitializer : Initializer<Unit> {
    @Suppress("DEPRECATION")
    override fun create(context: Context) {
        Axer.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
