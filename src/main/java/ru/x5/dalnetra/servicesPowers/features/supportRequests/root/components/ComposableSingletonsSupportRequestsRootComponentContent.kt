/*
 * Holds a ready-made composable lambda that draws the support request list for a given list
 * component.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListContent

/**
 * As a top-level val, this lambda is created once and shared by every caller; it only passes its
 * component to SupportRequestsListContent.
 */
internal val supportRequestsListContentLambda: @Composable (SupportRequestsListComponent) -> Unit =
        { supportRequestsListComponent: SupportRequestsListComponent ->
            SupportRequestsListContent(
                component = supportRequestsListComponent
            )
        }
