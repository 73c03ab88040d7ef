/*
 * Models the header as loading, an error with no details, or content carrying a single widget
 * model.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXUI

sealed interface EbitdarPrevHeaderTSXState {

    data object Loading : EbitdarPrevHeaderTSXState

    data class Content(
        val data: EbitdarPrevTSXUI
    ) : EbitdarPrevHeaderTSXState

    data object Error : EbitdarPrevHeaderTSXState
}
