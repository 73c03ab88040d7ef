/*
 * One-shot effects for the complaint screen; Gallery and File also implement RouteUiEffect, so
 * they carry navigation targets, while Complete does not.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed interface SupportRequestComplaintUiEffect : BaseScreenUiEffect {
    data object Complete : SupportRequestComplaintUiEffect
    class Gallery(val photos: List<String>, val photoIndex: Int) : SupportRequestComplaintUiEffect, RouteUiEffect
    class File(val path: String, val mimeType: String) : SupportRequestComplaintUiEffect, RouteUiEffect
}
