/*
 * Defines the two routes out of store selection: leave with no payload, or leave carrying a
 * StoreSelectResult.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.root

import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectResult

sealed interface StoreSelectRoute : BaseRoute {
    data object Back : StoreSelectRoute

    /**
     * The result is stored as newStore.
     */
    data class BackWithResult(val newStore: StoreSelectResult) : StoreSelectRoute
}
