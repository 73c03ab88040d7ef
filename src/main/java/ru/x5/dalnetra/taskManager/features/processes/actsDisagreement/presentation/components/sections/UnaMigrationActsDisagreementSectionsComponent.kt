/*
 * Defines the contract for an MVI screen that shows act-disagreement sections, built on the
 * platform's ScreenMviComponent. The screen receives Intent events and exposes a State snapshot.
 * Effect is the type for one-off events, and Route holds the navigation targets. The two
 * file-private constants hold the permission codes for the quality and quantity sections.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface UnaMigrationActsDisagreementSectionsComponent :
    ScreenMviComponent<
            UnaMigrationActsDisagreementSectionsComponent.Intent,
            UnaMigrationActsDisagreementSectionsComponent.State,
            UnaMigrationActsDisagreementSectionsComponent.Effect,
            UnaMigrationActsDisagreementSectionsComponent.Route
            > {

    // Each intent is a parameterless object, so an event carries no payload and is matched only by
    // its type.
    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object QualityClick : Intent
        data object QuantityClick : Intent
        data object BackClick : Intent
    }

    // Counts are kept as display strings that default to "0", so a fresh State shows zeros before
    // any data arrives. Both permission flags default to true, so both sections count as allowed
    // until a later State sets them false.
    data class State(
        val qualityCount: String = "0",
        val quantityCount: String = "0",
        val shelfLifeCount: String = "0",
        val isLoading: Boolean = false,
        val error: String? = null,
        val hasQualityPermission: Boolean = true,
        val hasQuantityPermission: Boolean = true,
    ) : UiState

    sealed interface Effect : UiEffect

    // Each route is an argument-free object, so the navigation target alone decides where the
    // screen goes.
    sealed interface Route : UiRoute {
        data object OpenQuality : Route
        data object OpenQuantity : Route
        data object Back : Route
    }
}

private const val PERMISSION_ACTS_DISAGREEMENT_QUALITY = "ACTS_DISAGREEMENT_QUALITY"
private const val PERMISSION_ACTS_DISAGREEMENT_QUANTITY = "ACTS_DISAGREEMENT_QUANTITY"
