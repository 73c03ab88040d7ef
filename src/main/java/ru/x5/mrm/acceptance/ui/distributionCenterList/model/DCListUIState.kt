/*
 * List screen state: null items mean not loaded yet, and the seal-control row is shown by default.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList.model

import ru.x5.mrm.acceptance.ui.components.DCArrivalData

data class DCListUIState(
    val items: List<DCArrivalData>? = null,
    val isSealControlAvailable: Boolean = true
)
