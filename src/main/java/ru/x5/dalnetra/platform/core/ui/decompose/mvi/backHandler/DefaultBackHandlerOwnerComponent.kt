/*
 * Keeps at most one Essenty back callback per component in the given BackHandler. Each
 * registration replaces the callback, and each update toggles it in place.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler

open class DefaultBackHandlerOwnerComponent(private val backHandler: BackHandler) : BackHandlerOwnerComponent {
    private var activeCallback: BackCallback? = null

    override fun registerBackHandler(isEnabled: Boolean, onBack: () -> Unit) {
        // Unregistering the previous callback first keeps only one callback alive, because this
        // code never removes earlier ones anywhere else.
        activeCallback?.let { backHandler.unregister(it) }
        val callback = BackCallback(isEnabled, onBack = onBack)
        backHandler.register(callback)
        activeCallback = callback
    }

    override fun updateBackHandler(isEnabled: Boolean, newOnBack: (() -> Unit)?) {
        if (newOnBack != null) registerBackHandler(isEnabled, newOnBack)
        else activeCallback?.let{ it.isEnabled = isEnabled }
    }

    override fun preventUserBackNavigation() {
        registerBackHandler(true) {}
    }
}
