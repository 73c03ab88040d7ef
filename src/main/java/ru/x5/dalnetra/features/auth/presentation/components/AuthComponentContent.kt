/*
 * Renders the auth component by observing its slot and drawing the active child. The child is
 * drawn inside a full-size column with safe-drawing padding, placed in a centred box that takes
 * the caller's modifier.
 */
package ru.x5.dalnetra.features.auth.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components.KeycloakAuthComponentContent

@Composable
fun AuthComponentContent(
    component: AuthComponent,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // subscribeAsState turns the Decompose Value into Compose State, so this content
            // recomposes whenever the slot changes.
            val slot by component.slot.subscribeAsState()
            // The when covers each sealed Child subclass plus null, so adding a new Child breaks
            // compilation until a branch is added here.
            when (val child = slot.child?.instance) {
                is AuthComponent.Child.KeycloakAuthChild -> KeycloakAuthComponentContent(
                    component = child.component
                )

                // An empty slot draws nothing, which leaves the column blank.
                null -> {}
            }
        }
    }
}
