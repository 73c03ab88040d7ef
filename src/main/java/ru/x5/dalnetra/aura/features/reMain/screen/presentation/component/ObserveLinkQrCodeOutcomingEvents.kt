package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

/**
 * Наблюдаем за исходящими событиями блока привязки QR-кода.
 */
internal suspend fun DefaultReMainScreenComponent.observeLinkQrCodeOutcomingEvents() {
    // collect suspends until the flow ends, so code after this call does not run until then.
    linkQrCodeToStoreBlockComponent
        .outcomingEvents
        .collect(LinkQrCodeEventsCollector(this))
}
