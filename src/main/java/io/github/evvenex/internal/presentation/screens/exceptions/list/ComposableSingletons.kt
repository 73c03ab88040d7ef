/*
 * Holds composable lambdas for the exceptions list screen: an empty-state view and a delete icon.
 * Because they are vals on a singleton object, each lambda is created once, and callers get the
 * same instance on every composition.
 */
package io.github.evvenex.internal.presentation.screens.exceptions.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.WebAssetOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.no_exceptions_desc
import io.github.evvenex.internal.presentation.screens.requests.EmptyScreen
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletons {
    /**
     * The BoxScope receiver means this must be invoked inside a Box content slot. The painter is
     * remembered, so recomposition does not rebuild the vector.
     */
    val emptyExceptionsScreen: @Composable BoxScope.() -> Unit = {
        EmptyScreen().Screen(
            icon = rememberVectorPainter(Icons.Outlined.WebAssetOff),
            description = stringResource(Res.string.no_exceptions_desc)
        )
    }

    /**
     * The content description is read by accessibility services.
     */
    val clearRequestsIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Delete, "Clear Requests")
    }
}
