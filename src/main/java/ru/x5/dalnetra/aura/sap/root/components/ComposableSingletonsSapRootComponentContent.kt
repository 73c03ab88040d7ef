/*
 * Holds one composable lambda that draws a SupportRequestsRootComponent by passing it to
 * SupportRequestsRootComponentContent, so the content can be handed around as a function value.
 */
package ru.x5.dalnetra.aura.sap.root.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.SupportRequestsRootComponentContent

internal val supportRequestsRootContent: @Composable (SupportRequestsRootComponent) -> Unit =
  { supportRequestsComponent: SupportRequestsRootComponent ->
      SupportRequestsRootComponentContent(supportRequestsComponent)
  }
