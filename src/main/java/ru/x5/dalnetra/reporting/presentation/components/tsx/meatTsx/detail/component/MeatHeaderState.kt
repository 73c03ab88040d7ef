/*
 * Tells the screen whether the meat header is loading, failed, or has widget data to show.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

sealed interface MeatHeaderState {
    data object Loading : MeatHeaderState
    data class Content(val ui: MeatTsxWidgetUI) : MeatHeaderState
    data object Error : MeatHeaderState
}
