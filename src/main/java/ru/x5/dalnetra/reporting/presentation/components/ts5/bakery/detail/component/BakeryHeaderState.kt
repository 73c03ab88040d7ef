/*
 * Header section state: loading, failure, or content holding a BakeryDetailHeader; Loading and
 * Error are singletons that carry no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryDetailHeader

sealed interface BakeryHeaderState {

    object Loading : BakeryHeaderState

    object Error : BakeryHeaderState

    data class Content(val data: BakeryDetailHeader) : BakeryHeaderState
}
