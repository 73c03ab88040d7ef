/*
 * Maps a data-layer store to the domain Store, copying each field.
 */
package ru.x5.mrm.home.domain.mapper

import ru.x5.mrm.home.data.model.DataStore
import ru.x5.mrm.home.domain.choiceStore.Store

object StoreMapper : Function1<DataStore, Store> {

    /**
     * A missing email or phone number becomes an empty string, so Store never holds null for them.
     */
    override fun invoke(data: DataStore): Store = Store(
        id = data.id,
        sapId = data.sapId,
        name = data.name,
        address = data.address,
        email = data.email ?: "",
        phoneNum = data.phoneNum ?: "",
        phoneNumAdd = data.phoneNumAdd ?: ""
    )
}
