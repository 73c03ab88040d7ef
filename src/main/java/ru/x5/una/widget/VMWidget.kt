/*
 * Base widget that gets its ViewModel during composition and stores it for the viewModel accessor
 * used by WidgetContent. It clears the stored value when the composition is disposed.
 */
package ru.x5.una.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel

abstract class VMWidget<VM : ViewModel> : Widget {

    internal var _viewModel: VM? = null
    /**
     * Throws IllegalStateException if read before Content runs or after disposal.
     */
    protected val viewModel get() = checkNotNull(_viewModel) { "ViewModel is not initialized yet" }

    @Composable
    abstract fun getViewModel(): VM

    @Composable
    abstract fun WidgetContent(modifier: Modifier)

    @Composable
    override fun Content(modifier: Modifier) {
        _viewModel = getViewModel()

        WidgetContent(modifier)

        DisposableEffect(_viewModel) {
            onDispose { _viewModel = null }
        }
    }
}
