/*
 * Models the header widget as exactly one of four states: loading, failed, or showing a
 * FishWidgetModelUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

sealed interface FishTSXHeaderState {

    data object Loading : FishTSXHeaderState
    data object Error : FishTSXHeaderState
    /**
     * Only this case carries data, so the widget model can be read only after the state is matched
     * as Content.
     */
    data class Content(
        val ui: FishWidgetModelUi,
    ) : FishTSXHeaderState
}
