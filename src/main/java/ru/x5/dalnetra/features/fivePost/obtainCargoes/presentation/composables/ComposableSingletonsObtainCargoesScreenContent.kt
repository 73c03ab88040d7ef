/*
 * Holds fixed composable lambdas as fields of one object: a back-arrow icon whose content
 * description comes from a string resource, and four FlowColumnScope blocks that render
 * ObtainCargoesListContent or ShelfPickerContent with hard-coded sample data. The three list
 * blocks each pass a UnaMigrationObtainCargoesComponent.State that differs only in the loading
 * flag, the refreshing flag and the short list, together with a no-op onCargoConfirmReceive, so
 * taps change nothing. Because each lambda is stored in a val on an object, reading a field
 * returns the same instance every time.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.composables

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import aura.features.fivepost.obtaincargoes.presentation.generated.resources.Res
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__cd_back

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiCargo

/**
 * Компонуемые превью и вспомогательные composable ObtainCargoesScreenContent.
 */
object `ComposableSingletons$ObtainCargoesScreenContentKt` {
    /**
     * The description text is looked up through stringResource when the icon is composed, so it
     * follows whatever resources are active at that moment.
     */
    internal val `lambda$1436992989`: @Composable () -> Unit = @Composable {
            Icon(
                HaloIcons.X24.arrowLeft,
                contentDescription = stringResource(Res.string.obtainCargoes__cd_back),
            )
    }

    /**
     * Only isLoadingFullList is set here; every other State field keeps its default value, which
     * gives the full-list loading case.
     */
    internal val `lambda$-1774477113`: @Composable FlowColumnScope.() -> Unit = @Composable {
            ObtainCargoesListContent(
                state =
                    UnaMigrationObtainCargoesComponent.State(
                        isLoadingFullList = true,
                    ),
                onCargoConfirmReceive = { _ -> },
            )
    }

    /**
     * Shows an empty short list with loading finished, which covers the case where there are no
     * cargoes to display.
     */
    internal val `lambda$1133369686`: @Composable FlowColumnScope.() -> Unit = @Composable {
            ObtainCargoesListContent(
                state =
                    UnaMigrationObtainCargoesComponent.State(
                        cargoesShortList = emptyList<UnaMigrationUiCargo>(),
                        isLoadingFullList = false,
                    ),
                onCargoConfirmReceive = { _ -> },
            )
    }

    /**
     * Shows one cargo with shelf = null while isRefreshing is true, so the refresh state appears
     * alongside an item that has no shelf.
     */
    internal val `lambda$1061104007`: @Composable FlowColumnScope.() -> Unit = @Composable {
            ObtainCargoesListContent(
                state =
                    UnaMigrationObtainCargoesComponent.State(
                        isRefreshing = true,
                        cargoesShortList =
                            listOf(
                                UnaMigrationUiCargo(
                                    id = "1234567890",
                                    internalId = "OMNI-1",
                                    orderInternalId = "ORD-1",
                                    targetStoreName = "ООО Ромашка",
                                    deliveryPointName = "Постамат",
                                    shelf = null,
                                ),
                            ),
                        isLoadingFullList = false,
                    ),
                onCargoConfirmReceive = { _ -> },
            )
    }

    /**
     * Supplies two shelves with different id, externalId and title values, and an
     * onStartChooseShelf callback that ignores its argument.
     */
    internal val `lambda$-1773029395`: @Composable FlowColumnScope.() -> Unit = @Composable {
            ShelfPickerContent(
                shelves =
                    listOf(
                        Shelf(id = "1", externalId = "t1", title = "A1"),
                        Shelf(id = "2", externalId = "t2", title = "A2"),
                    ),
                onStartChooseShelf = { _ -> },
            )
    }
}
