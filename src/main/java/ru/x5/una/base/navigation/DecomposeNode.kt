/*
 * Shows a screen whose component is built once and kept across configuration changes. Content gets
 * the router from the hosting activity's Koin scope, or null when there is no activity. It gets
 * the component through rememberRetainedComponent and renders the subclass's ComponentContent with
 * the router exposed through LocalRouter and the clipboard disabled.
 */
@file:OptIn(KoinInternalApi::class)

package ru.x5.una.base.navigation

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.arkivanov.decompose.ComponentContext
import org.koin.android.ext.android.getKoinScope
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.security.compose.clipboard.DisableClipboard

abstract class DecomposeNode<T : Any> : ComposableNavigationNode {

    @get:Composable
    abstract val componentFactory: (ComponentContext) -> T

    @Composable
    abstract fun ComponentContent(component: T)

    @Composable
    override fun Content() {
        val router: AppRouter? = LocalActivity.current?.getKoinScope()?.get<AppRouter>()
        // The getter is composable, so it is read here rather than inside the factory lambda,
        // which is not a composable context.
        val factory = componentFactory
        val component = rememberRetainedComponent { factory(it) }

        CompositionLocalProvider(LocalRouter provides router) {
            DisableClipboard(true) {
                ComponentContent(component)
            }
        }
    }
}
