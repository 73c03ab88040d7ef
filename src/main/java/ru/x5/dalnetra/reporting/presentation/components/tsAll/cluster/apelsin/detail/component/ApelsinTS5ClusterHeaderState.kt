/*
 * Models the header as exactly one of Content, Error or Loading; Content falls back to a
 * default-constructed ApelsinClusterUI when no data is passed.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.ApelsinClusterUI

sealed interface ApelsinTS5ClusterHeaderState {
	data class Content(val data: ApelsinClusterUI = ApelsinClusterUI()) : ApelsinTS5ClusterHeaderState
	object Error : ApelsinTS5ClusterHeaderState
	object Loading : ApelsinTS5ClusterHeaderState
}
