/*
 * Models the table as exactly one of four cases: loading, error, empty or content. Empty and Error
 * carry no data and stay distinct from each other, while only Content holds the
 * ApelsinCardTS5DetailUI to render.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailUI

sealed interface ApelsinCardTS5TableState {
    data object Loading : ApelsinCardTS5TableState
    data object Error : ApelsinCardTS5TableState
    data object Empty : ApelsinCardTS5TableState
    data class Content(val data: ApelsinCardTS5DetailUI): ApelsinCardTS5TableState
}
