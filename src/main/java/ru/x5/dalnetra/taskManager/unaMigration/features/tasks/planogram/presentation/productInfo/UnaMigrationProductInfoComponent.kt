/*
 * Defines the contract for the product info screen. The state holds optional screen data, the user
 * can press back, movements or the photo, and each press maps to one route. The Effect type
 * declares no subtypes here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model.PlanogramTaskProductInfoScreenData

interface UnaMigrationProductInfoComponent : ScreenMviComponent<UnaMigrationProductInfoComponent.Intent, UnaMigrationProductInfoComponent.State, UnaMigrationProductInfoComponent.Effect, UnaMigrationProductInfoComponent.Route> {
    /**
     * A null productInfo means the screen data has not been loaded into state yet.
     */
    data class State(
        val productInfo: PlanogramTaskProductInfoScreenData? = null
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object MovementsClick : Intent
        data object PhotoClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Gallery is a plain class rather than a data class, so two instances with equal photos
         * and position are not equal to each other.
         */
        class Gallery(
            val photos: List<String>,
            val position: Int,
        ) : Route
        /**
         * Holds the PLU taken from the screen data's productPlu.
         */
        data class Movements(val plu: String) : Route
    }
}
