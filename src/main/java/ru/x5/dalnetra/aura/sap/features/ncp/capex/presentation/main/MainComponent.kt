/*
 * Declares the contract of a screen that pages between sections. Its one intent reports a tapped
 * section index. Its state holds the selected index, whether the bottom bar shows, and the section
 * list. Its routes open an image viewer or go back. Section components arrive through the
 * observable pages value, and the screen sends no effects.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Default selection, so the first section is selected before any click arrives.
 */
private const val INITIAL_INDEX = 0

interface MainComponent : BaseScreenComponent<MainComponent.Intent, MainComponent.State, NoEffect, MainComponent.Route> {

    sealed interface Intent : UiIntent {
        /**
         * The index is a position in State.sections. Nothing here checks its range, so the handler
         * must cope with out-of-range values.
         */
        class SectionClick(val sectionIndex: Int) : Intent
    }

    data class State(
        val selectedSectionIndex: Int = INITIAL_INDEX,
        val isNavBarVisible: Boolean = true,
        val sections: List<Section> = emptyList()
    ) : UiState

    sealed interface Route : UiRoute {
        class ImageViewer(
            val title: String,
            val images: List<String>,
            val initialIndex: Int
        ) : Route

        data object Back : Route
    }

    /**
     * Holds one SectionComponent per page. The content screen feeds this into a pager and reports
     * page changes back as SectionClick.
     */
    val pages: Value<ChildPages<*, SectionComponent>>
}
