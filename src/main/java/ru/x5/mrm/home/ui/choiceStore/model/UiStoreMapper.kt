/*
 * Copies a domain Store into a UiStore field by field; being a (Store) -> UiStore function object,
 * it can be passed straight to calls such as stores.map(UiStoreMapper).
 */
package ru.x5.mrm.home.ui.choiceStore.model

import ru.x5.mrm.home.domain.choiceStore.Store

object UiStoreMapper : (Store) -> UiStore {

    override operator fun invoke(model: Store) = with(model) {
        UiStore(
            id = id,
            sapId = sapId,
            name = name,
            address = address,
            email = email,
            phoneNum = phoneNum,
            phoneNumAdd = phoneNumAdd
        )
    }
}
