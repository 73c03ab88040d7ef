/*
 * Builds fixed composable lambdas that render ClusterHealthComponentContent with hand-made states,
 * so the screen can be shown without live data. One lambda gives a state where the table, weeks
 * and clusters are all Loading. The other gives Content states with a table of three sample stores
 * of six blocks each, plus a bottom-sheet block. Both pass a plain Modifier, no-op lambdas for
 * every callback and an empty composable in the slot before the last callback, so nothing on
 * screen reacts to taps. A separate RowScope lambda draws a themed label from the generated string
 * resources.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.store_health_web_view_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.noData.RawFloatBuilder
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthClustersState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthFilterState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthTableState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreScoreUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthStoreUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthTableUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each val here is created once, when the object is first accessed, and every caller then shares
 * that same lambda instance. The lambdas hold no fields of their own. The state objects are built
 * inside each lambda body, so every invocation constructs a fresh ClusterHealthState, and nothing
 * built in one composition carries over to the next.
 */
internal object ClusterHealthContentSingletons {

    /**
     * This is the empty composable that loadingContent passes in the slot before its last
     * callback. loadingContent reads this val only when it is invoked, not when it is created. So
     * the order of declarations inside the object does not affect initialization, and moving this
     * val below loadingContent would not make it read null.
     */
    internal val emptyLoadingContent: @Composable () -> Unit = {}

    // Loading-state preview; all callbacks are no-ops
    internal val loadingContent: @Composable () -> Unit = {
        ClusterHealthComponentContent(
            uiState = ClusterHealthState(
                9,
                tableState = ClusterHealthTableState.Loading,
                weeksState = HealthWeeksState.Loading,
                weeksBottomSheetState = WeeksBottomSheetState(),
                clustersState = ClusterHealthClustersState.Loading,
                tableFilterState = ClusterHealthFilterState(
                    sortUI = ClusterHealthSortUI()
                ),
            ),
            Modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            emptyLoadingContent,
            {},
        )
    }

    /**
     * Having RowScope as the receiver lets this lambda go wherever Row content is expected, such
     * as a button's content slot. It places a single Text in that row. stringResource resolves the
     * label during composition, so the text follows the current resource environment and no string
     * is cached in the object. The style and colour come from HaloTheme at the same moment, so the
     * label matches whichever theme is active where it is placed.
     */
    internal val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.store_health_web_view_button),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface
        )
    }

    /**
     * This is the empty composable that previewContent passes in the same position where
     * loadingContent passes emptyLoadingContent. It is a separate instance with the same empty
     * body. In previewContent, the three ClusterHealthStoreUI entries share identical blocks,
     * storeId, storeCode and clusterCode. They differ only in storeName and storeScoreUI. The
     * first two scores carry progress 7.1 and -0.4 through toRawData. The third score and the
     * bottom-sheet block take their progress from RawFloatBuilder(null).build(), so the preview
     * mixes present and null-built progress values in one table. Block values are preformatted
     * strings that use a comma as the decimal separator, so nothing is formatted at render time.
     * The table's three leading ints are 0 and its trailing flag is false.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    // Preview with sample table data; all callbacks are no-ops
    internal val previewContent: @Composable () -> Unit = {
        ClusterHealthComponentContent(
            uiState = ClusterHealthState(
                9,
                tableState = ClusterHealthTableState.Content(
                    table = ClusterHealthTableUI(
                        0,
                        0,
                        0,
                        storesBlocks = listOf(
                            ClusterHealthStoreUI(
                            blocks = listOf(
                                ClusterHealthBlockUI(
                                    id = 1.toRawData(),
                                    name = "\u0422\u043e\u0432\u0430\u0440",
                                    value = "7,2",
                                    progress = (-0.1F).toRawData()
                                ),
                                ClusterHealthBlockUI(
                                    id = 2.toRawData(),
                                    name = "\u041f\u0440\u0438\u0431\u044b\u043b\u044c",
                                    value = "84,3",
                                    progress = (-22.2F).toRawData()
                                ),
                                ClusterHealthBlockUI(
                                    id = 3.toRawData(),
                                    name = "\u041a\u043b\u0438\u0435\u043d\u0442\u044b",
                                    value = "5,3",
                                    progress = (-2F).toRawData()
                                ),
                                ClusterHealthBlockUI(
                                    id = 4.toRawData(),
                                    name = "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c",
                                    value = "6,1",
                                    progress = 0.1F.toRawData()
                                ),
                                ClusterHealthBlockUI(
                                    id = 5.toRawData(),
                                    name = "\u041f\u043e\u0440\u044f\u0434\u043e\u043a",
                                    value = "5,4",
                                    progress = (-1.2F).toRawData()
                                ),
                                ClusterHealthBlockUI(
                                    id = 6.toRawData(),
                                    name = "\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u043b",
                                    value = "45,7",
                                    progress = (-11.9F).toRawData()
                                )
                            ),
                            storeScoreUI = ClusterHealthStoreScoreUI(
                                value = "34,8",
                                progress = 7.1F.toRawData()
                            ),
                            storeId = 56.toRawData(),
                            storeCode = 7.toRawData(),
                            clusterCode = "J818",
                            storeName = "\u0412\u043e\u043b\u0433\u0430 01",
                        ),
                            ClusterHealthStoreUI(
                                blocks = listOf(
                                    ClusterHealthBlockUI(
                                        id = 1.toRawData(),
                                        name = "\u0422\u043e\u0432\u0430\u0440",
                                        value = "7,2",
                                        progress = (-0.1F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 2.toRawData(),
                                        name = "\u041f\u0440\u0438\u0431\u044b\u043b\u044c",
                                        value = "84,3",
                                        progress = (-22.2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 3.toRawData(),
                                        name = "\u041a\u043b\u0438\u0435\u043d\u0442\u044b",
                                        value = "5,3",
                                        progress = (-2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 4.toRawData(),
                                        name = "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c",
                                        value = "6,1",
                                        progress = 0.1F.toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 5.toRawData(),
                                        name = "\u041f\u043e\u0440\u044f\u0434\u043e\u043a",
                                        value = "5,4",
                                        progress = (-1.2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 6.toRawData(),
                                        name = "\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u043b",
                                        value = "45,7",
                                        progress = (-11.9F).toRawData()
                                    )
                                ),
                                storeScoreUI = ClusterHealthStoreScoreUI(
                                    value = "7,9",
                                    progress = (-0.4F).toRawData()
                                ),
                                storeId = 56.toRawData(),
                                storeCode = 7.toRawData(),
                                clusterCode = "J818",
                                storeName = "\u0412\u043e\u043b\u0433\u0430 02",
                            ),
                            ClusterHealthStoreUI(
                                blocks = listOf(
                                    ClusterHealthBlockUI(
                                        id = 1.toRawData(),
                                        name = "\u0422\u043e\u0432\u0430\u0440",
                                        value = "7,2",
                                        progress = (-0.1F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 2.toRawData(),
                                        name = "\u041f\u0440\u0438\u0431\u044b\u043b\u044c",
                                        value = "84,3",
                                        progress = (-22.2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 3.toRawData(),
                                        name = "\u041a\u043b\u0438\u0435\u043d\u0442\u044b",
                                        value = "5,3",
                                        progress = (-2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 4.toRawData(),
                                        name = "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c",
                                        value = "6,1",
                                        progress = 0.1F.toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 5.toRawData(),
                                        name = "\u041f\u043e\u0440\u044f\u0434\u043e\u043a",
                                        value = "5,4",
                                        progress = (-1.2F).toRawData()
                                    ),
                                    ClusterHealthBlockUI(
                                        id = 6.toRawData(),
                                        name = "\u041f\u0435\u0440\u0441\u043e\u043d\u0430\u043b",
                                        value = "45,7",
                                        progress = (-11.9F).toRawData()
                                    )
                                ),
                                storeScoreUI = ClusterHealthStoreScoreUI(
                                    value = "\u043d/\u0434",
                                    progress = RawFloatBuilder(null).build()
                                ),
                                storeId = 56.toRawData(),
                                storeCode = 7.toRawData(),
                                clusterCode = "J818",
                                storeName = "\u0412\u043e\u043b\u0433\u0430 03",
                            )
                        ),
                        false
                    ),
                    bottomSheetBlockUI = ClusterHealthBlockUI(
                        id = (-1).toRawData(),
                        name = "\u0417\u0434\u043e\u0440\u043e\u0432\u044c\u0435",
                        value = "",
                        progress = RawFloatBuilder(null).build()
                    )
                ),
                weeksState = HealthWeeksState.Content,
                weeksBottomSheetState = WeeksBottomSheetState(),
                clustersState = ClusterHealthClustersState.Content(),
                tableFilterState = ClusterHealthFilterState(
                    sortUI = ClusterHealthSortUI()
                ),
            ),
            Modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            emptyContent,
            {},
        )
    }

}
