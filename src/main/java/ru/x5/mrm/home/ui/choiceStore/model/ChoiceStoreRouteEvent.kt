/*
 * Outcomes the store-choice screen routes back with: a picked store's storeId, sapId and name, or
 * a plain back exit.
 */
package ru.x5.mrm.home.ui.choiceStore.model

sealed class ChoiceStoreRouteEvent {

    class Result(
        val storeId: Long,
        val sapId: String,
        val name: String
    ) : ChoiceStoreRouteEvent()

    data object Back : ChoiceStoreRouteEvent()
}
