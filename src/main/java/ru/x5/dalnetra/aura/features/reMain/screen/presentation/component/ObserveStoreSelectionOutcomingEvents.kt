package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

/**
 * Наблюдаем за исходящими событиями блока выбора магазина.
 */
internal suspend fun DefaultReMainScreenComponent.observeStoreSelectionOutcomingEvents() {
    // collect suspends until the flow ends, so code after this call does not run until then.
    storeSelectionBlockComponent
        .outcomingEvents
        .collect(StoreSelectionEventsCollector(this))
}
