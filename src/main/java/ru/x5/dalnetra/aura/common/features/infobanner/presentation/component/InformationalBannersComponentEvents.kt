package ru.x5.dalnetra.aura.common.features.infobanner.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

/**
 * Events that the host screen sends into the banners block.
 */
interface InformationalBannersComponentEvents {

    sealed interface Incoming : EventsComponent.Event.Incoming

    /**
     * Reloads the banners (for example when the host screen is refreshed).
     */
    data object Refresh : Incoming
}
