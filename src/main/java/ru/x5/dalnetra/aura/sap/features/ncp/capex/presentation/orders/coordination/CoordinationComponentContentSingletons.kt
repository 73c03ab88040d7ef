/*
 * Provides composable lambdas for the coordination screen: a back-arrow icon, localized reject and
 * approve labels, and previews that render CoordinationComponentContent in its Loading, Empty,
 * Error and Content states. Every member is a getter, so each read builds a new lambda rather than
 * returning one stored instance. The previews fill the first-page, next-page-loading and
 * next-page-error slots with empty lambdas and pass a remembered no-op intent handler, so they
 * only show what the content composable draws for each state.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__approve
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__reject

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

/**
 * Shared composable lambdas used by the coordination screen and its previews.
 */
internal object CoordinationComponentContentSingletons {
    /**
     * Draws the 24-size ArrowLeft icon from HaloIcons.
     */
    val backIcon: @Composable () -> Unit
        get() = {
            Icon(HaloIcons.X24.ArrowLeft)
        }

    /**
     * The string is resolved through stringResource during composition, so the label follows the
     * current resource configuration.
     */
    val rejectText: @Composable () -> Unit
        get() = { Text(stringResource(Res.string.features_sap_ncp_capex__reject), style = HaloTheme.typography.bodyMedium) }

    /**
     * Uses the same bodyMedium style as rejectText, so the two action labels render alike.
     */
    val approveText: @Composable () -> Unit
        get() = { Text(stringResource(Res.string.features_sap_ncp_capex__approve), style = HaloTheme.typography.bodyMedium) }

    /**
     * Loading state with version "1". The onIntent lambda is wrapped in remember, so
     * recompositions reuse one callback instance, and it discards every intent it receives.
     */
    val loadingPreview: @Composable () -> Unit
        get() = {
            CoordinationComponentContent(
                state = CoordinationComponent.State.Loading(version = "1"),
                contentFirstPage = loadingSlot1,
                loadingNextPage = loadingSlot2,
                errorNextPage = loadingSlot3,
                onIntent =  remember { { _: CoordinationComponent.Intent -> Unit } }
            )
        }

    /**
     * The empty slot lambdas add nothing to the screen.
     */
    val loadingSlot1: @Composable () -> Unit
        get() = { }

    val loadingSlot2: @Composable () -> Unit
        get() = { }

    val loadingSlot3: @Composable () -> Unit
        get() = { }

    /**
     * Wired the same way as loadingPreview, but with the Empty state and its own empty slots.
     */
    val emptyPreview: @Composable () -> Unit
        get() = {
            CoordinationComponentContent(
                state = CoordinationComponent.State.Empty(version = "1"),
                contentFirstPage = emptySlot1,
                loadingNextPage = emptySlot2,
                errorNextPage = emptySlot3,
                onIntent =  remember { { _: CoordinationComponent.Intent -> Unit } }
            )
        }

    val emptySlot1: @Composable () -> Unit
        get() = { }

    val emptySlot2: @Composable () -> Unit
        get() = { }

    val emptySlot3: @Composable () -> Unit
        get() = { }

    /**
     * Wired the same way as loadingPreview, but with the Error state and its own empty slots.
     */
    val errorPreview: @Composable () -> Unit
        get() = {
            CoordinationComponentContent(
                state = CoordinationComponent.State.Error(version = "1"),
                contentFirstPage = errorSlot1,
                loadingNextPage = errorSlot2,
                errorNextPage = errorSlot3,
                onIntent =  remember { { _: CoordinationComponent.Intent -> Unit } }
            )
        }

    val errorSlot1: @Composable () -> Unit
        get() = { }

    val errorSlot2: @Composable () -> Unit
        get() = { }

    val errorSlot3: @Composable () -> Unit
        get() = { }

    /**
     * Empty slots for contentPreview, so only the order list built from the state is shown.
     */
    val contentSlot1: @Composable () -> Unit
        get() = { }

    val contentSlot2: @Composable () -> Unit
        get() = { }

    val contentSlot3: @Composable () -> Unit
        get() = { }

    /**
     * Builds a Content state whose refresh has already succeeded with endOfList and canContinue
     * both true. It holds three sample orders, one each with COORDINATED, COORDINATION_REJECTED
     * and NOT_PROCESSED status, errorIndexes containing "0", and executing false. The entity list
     * is a mutableStateListOf created inside the lambda without remember, so each recomposition of
     * this preview starts from a fresh list.
     */
    val contentPreview: @Composable () -> Unit
        get() = {
            CoordinationComponentContent(
                state = CoordinationComponent.State.Content(
                    version = "1",
                    pagingState = PagingUiState<UiOrder>(
                        refreshLoadState = PagingEvent.Refresh(
                            loadState = PagingLoadState.Success(endOfList = true, canContinue = true),
                        ),
                        entities = mutableStateListOf<UiOrder>(
                            UiOrder(
                                "0", "1231235", true, UiOrderStatus.COORDINATED,
                                "ООО Капекс - оборудование",
                                "13:23", "23.04.2025", "4", "188 217,68", false,
                            ),
                            UiOrder(
                                "0", "1231235", true, UiOrderStatus.COORDINATION_REJECTED,
                                "ООО Капекс - заказ",
                                "13:23", "23.04.2025", "4", "188 217,68", false,
                            ),
                            UiOrder(
                                "0", "1231235", false, UiOrderStatus.NOT_PROCESSED,
                                "ООО Капекс - холодильник",
                                "13:23", "23.04.2025", "4", "188 217,68", true,
                            ),
                        ),
                    ),
                    errorIndexes = setOf("0"),
                    executing = false,
                ),
                contentFirstPage = contentSlot1,
                loadingNextPage = contentSlot2,
                errorNextPage = contentSlot3,
                onIntent =  remember { { _: CoordinationComponent.Intent -> Unit } }
            )
        }
}
