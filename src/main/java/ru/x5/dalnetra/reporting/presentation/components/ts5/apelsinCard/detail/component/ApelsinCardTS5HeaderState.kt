/*
 * Models the header as exactly one of three cases, loading, error or content, and only Content
 * carries data: the ApelsinCardTS5UI to show.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

sealed interface ApelsinCardTS5HeaderState {
    data object Loading : ApelsinCardTS5HeaderState
    data object Error : ApelsinCardTS5HeaderState
    data class Content(val ui: ApelsinCardTS5UI) : ApelsinCardTS5HeaderState
}
