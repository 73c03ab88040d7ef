/*
 * Turns a store API response into the DataStore model by copying each field one to one, with no
 * conversion.
 */
package ru.x5.mrm.home.data.mapper

import ru.x5.mrm.home.data.api.response.StoreResponse
import ru.x5.mrm.home.data.model.DataStore

object DataStoreMapper : (StoreResponse) -> DataStore {

	/**
	 * Values are passed straight through, so each field's type must fit its DataStore counterpart.
	 */
	override fun invoke(response: StoreResponse): DataStore {
		return DataStore(
			id = response.id,
			name = response.name,
			address = response.address,
			sapId = response.sapId,
			email = response.email,
			phoneNum = response.phoneNum,
			phoneNumAdd = response.phoneNumAdd
		)
	}
}
