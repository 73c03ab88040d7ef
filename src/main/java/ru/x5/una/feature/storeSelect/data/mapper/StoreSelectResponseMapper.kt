/*
 * Converts one store-select API response into the domain SelectableStore, copying id and name and
 * carrying sapId over as sapCode.
 */
package ru.x5.una.feature.storeSelect.data.mapper

import ru.x5.una.feature.storeSelect.data.api.response.StoreSelectResponse
import ru.x5.unakmp.features.storeselect.domain.model.SelectableStore

internal object StoreSelectResponseMapper : (StoreSelectResponse) -> SelectableStore {

    override fun invoke(
        response: StoreSelectResponse
    ): SelectableStore = SelectableStore(
        id = response.id,
        name = response.name,
        sapCode = response.sapId
    )
}
