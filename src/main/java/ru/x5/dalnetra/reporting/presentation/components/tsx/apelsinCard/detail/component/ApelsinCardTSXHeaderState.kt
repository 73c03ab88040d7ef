/*
 * Models the header as loading, error or content. Only Content carries data, the ApelsinCardTSXUI
 * to show, so callers match on the case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

sealed interface ApelsinCardTSXHeaderState {

    data object Loading : ApelsinCardTSXHeaderState

    data object Error : ApelsinCardTSXHeaderState

    data class Content(
        val ui: ApelsinCardTSXUI,
    ) : ApelsinCardTSXHeaderState
}
