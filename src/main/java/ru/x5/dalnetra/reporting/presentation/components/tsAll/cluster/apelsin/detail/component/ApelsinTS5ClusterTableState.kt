/*
 * Models the table as exactly one of four states; only Content carries data, along with isPaging
 * and endReached flags that both default to false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailUI

sealed interface ApelsinTS5ClusterTableState {
	data class Content(
		val data: ApelsinTS5ClusterDetailUI,
		val isPaging: Boolean = false,
		val endReached: Boolean = false,
	) : ApelsinTS5ClusterTableState

	object Empty : ApelsinTS5ClusterTableState
	object Error : ApelsinTS5ClusterTableState
	object Loading : ApelsinTS5ClusterTableState
}
