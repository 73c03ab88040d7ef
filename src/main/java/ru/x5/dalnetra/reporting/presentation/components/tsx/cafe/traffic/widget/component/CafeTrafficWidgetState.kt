/*
 * Four mutually exclusive phases of the cafe traffic widget: Loading, Error and Empty carry no
 * data, and only Content holds the mapped CafeTrafficUi to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.model.CafeTrafficUi

sealed interface CafeTrafficWidgetState {
    data object Loading : CafeTrafficWidgetState
    data object Error : CafeTrafficWidgetState
    data object Empty : CafeTrafficWidgetState
    data class Content(val cafeTrafficUi: CafeTrafficUi) : CafeTrafficWidgetState
}
