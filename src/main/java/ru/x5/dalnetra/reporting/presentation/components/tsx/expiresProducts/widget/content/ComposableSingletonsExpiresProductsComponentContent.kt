/*
 * Holds one stored composable lambda that renders the expires-products widget content twice inside
 * a flow column, once for each widget state. Both calls get empty refresh and navigation
 * callbacks, so interacting with the preview does nothing. The success sample puts already
 * formatted strings straight into the UI model and does not go through the domain mapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.ExpiresProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

internal object ComposableSingletonsExpiresProductsComponentContent {
    // Preview content: the widget in the success state and in the loading state.
    val previewContent: @Composable FlowColumnScope.() -> Unit = {
        val state: ExpiresProductsWidgetComponent.State = ExpiresProductsWidgetComponent.State.Success(
            ExpiresProductsUI("408", "19 сентября, 15:44")
        )
        val modifier: Modifier = Modifier.Companion
        ExpiresProductsComponentContent(state = state, modifier = modifier, onRefresh = {}, navigateToDetails = {})
        val expiresProductsWidgetComponent: ExpiresProductsWidgetComponent.State = ExpiresProductsWidgetComponent.State.Loading
        val modifier1: Modifier = Modifier.Companion
        ExpiresProductsComponentContent(state = expiresProductsWidgetComponent, modifier = modifier1, onRefresh = {}, navigateToDetails = {})
    }
}
