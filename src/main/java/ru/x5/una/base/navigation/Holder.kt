package ru.x5.una.base.navigation

import androidx.lifecycle.ViewModel
import com.arkivanov.essenty.lifecycle.destroy

/**
 * Keeps the component across configuration changes and destroys its
 * lifecycle and instance keeper when the ViewModel is cleared.
 */
internal class Holder<T>(
    val instance: T,
    val componentContext: RetainedComponentContext,
) : ViewModel(
    AutoCloseable(componentContext.lifecycle::destroy),
    AutoCloseable(componentContext.instanceKeeper::destroy),
)
