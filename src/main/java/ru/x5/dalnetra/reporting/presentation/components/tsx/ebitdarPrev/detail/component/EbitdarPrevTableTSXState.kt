/*
 * Models the table as loading, an error, a separate Empty case, or content holding a list of
 * detail row models.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.EbitdarPrevTSXDetailUI

sealed interface EbitdarPrevTableTSXState {

    data object Loading : EbitdarPrevTableTSXState

    data object Error : EbitdarPrevTableTSXState

    data object Empty : EbitdarPrevTableTSXState

    data class Content(
        val data: List<EbitdarPrevTSXDetailUI>
    ) : EbitdarPrevTableTSXState
}
