/*
 * Draws the support-requests root component's child stack, giving the caller's modifier to the
 * stack and passing the caller's content padding on to the list child's own ContentReMain when
 * that child is rendered.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.ContentReMain
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent

@Composable
fun SupportRequestsRootComponent.ContentReMain(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Only the list child gets contentPadding; the modifier stays on the stack itself and is not
    // passed to the child.
    RenderChildStack(
        modifier = modifier,
        supportRequestsListContent = { supportRequestsListComponent: SupportRequestsListComponent ->
            supportRequestsListComponent.ContentReMain(contentPadding = contentPadding)
        },
    )
}
