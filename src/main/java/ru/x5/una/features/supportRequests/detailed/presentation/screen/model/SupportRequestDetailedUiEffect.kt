/*
 * Lists the one-off effects the detailed support request screen can emit; every one is also a
 * RouteUiEffect, so each of them is handled as a routing step.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

internal sealed interface SupportRequestDetailedUiEffect : BaseScreenUiEffect {

    data class OpenAttachment(
        val path: String,
        val mimeType: String
    ) : SupportRequestDetailedUiEffect, RouteUiEffect

    data object ReturnToWork : SupportRequestDetailedUiEffect, RouteUiEffect

    /**
     * The id and the comment permission travel together, so the comments destination gets both in
     * one effect.
     */
    data class OpenComments(
        val supportRequestId: Long,
        val canCreateComments: Boolean,
    ) : SupportRequestDetailedUiEffect, RouteUiEffect

    data object Back : SupportRequestDetailedUiEffect, RouteUiEffect
}
