/*
 * Holds nine composable lambdas that are each created once, when the object is first initialized,
 * wrapped by composableLambdaInstance and returned unchanged by matching getters. Two draw 24-size
 * icons, two draw tab labels from string resources, and five render ScreenContent over a fixed
 * state built by createMockIncomingListState: loading, empty, error, empty with the opened tab and
 * a three-item list on the closed tab. The lambdas share no state with each other; each
 * ScreenContent lambda remembers its own message host and state holder. Every callback handed to
 * ScreenContent is empty, so interacting with the rendered content never changes the state it
 * shows.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__tab_closed
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__tab_opened
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

/**
 * Cached composable lambdas used by the incoming list screen and its previews.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$IncomingListContentKt` {

    /**
     * The numeric first argument is the key given to composableLambdaInstance, and false is its
     * tracked flag; each lambda below is built the same way, differing only in key and body.
     */
    private val `lambda$1767901105`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1767901105, false, @Composable {
            Icon(HaloIcons.X24.ArrowLeft, null)
        }) as Function2<Composer, Int, Unit>

    /**
     * Passes null as the second Icon argument, just as the arrow icon above does.
     */
    private val `_lambda$_1888931989`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1888931989, false, @Composable {
            Icon(HaloIcons.X24.Plus, null)
        }) as Function2<Composer, Int, Unit>

    /**
     * stringResource resolves the label on every composition, so it follows the current resource
     * locale instead of a string fixed at initialization.
     */
    private val `_lambda$_432706135`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-432706135, false, @Composable {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__tab_opened),
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Same shape as the opened-tab label, reading the closed-tab string instead.
     */
    private val `_lambda$_1028791648`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1028791648, false, @Composable {
            Text(
                text = stringResource(Res.string.features_processes_acts_disagreement__tab_closed),
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Renders the loading variant: only isLoading is set, and every other field keeps whatever
     * default createMockIncomingListState supplies.
     */
    private val `_lambda$_896027764`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-896027764, false, @Composable {
            // remember keeps one AuraMessageHostState across recompositions; without it each
            // recomposition would build a new host and drop any message it was holding.
            val messageHostState = remember { AuraMessageHostState() }
            // The state holder is remembered too, so its value is built once; since no callback
            // writes to it, state.value stays the loading mock for as long as this lambda is
            // composed.
            val state = remember {
                mutableStateOf(
                    createMockIncomingListState(isLoading = true),
                )
            }
            // Arguments are positional: the current state, four no-op callbacks (the third takes
            // two parameters), then the message host.
            ScreenContent(
                state.value,
                { },
                { },
                { _, _ -> },
                { },
                messageHostState,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Not loading and an explicitly empty item list, which gives ScreenContent its empty-list case
     * with tab defaults left untouched.
     */
    private val `lambda$237711300`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(237711300, false, @Composable {
            val messageHostState = remember { AuraMessageHostState() }
            val state = remember {
                mutableStateOf(
                    createMockIncomingListState(
                        isLoading = false,
                        items = emptyList(),
                    ),
                )
            }
            ScreenContent(
                state.value,
                { },
                { },
                { _, _ -> },
                { },
                messageHostState,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Not loading with a fixed errorMessage, so ScreenContent receives an error state while items
     * keep their default.
     */
    private val `_lambda$_788682240`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-788682240, false, @Composable {
            val messageHostState = remember { AuraMessageHostState() }
            val state = remember {
                mutableStateOf(
                    createMockIncomingListState(
                        isLoading = false,
                        errorMessage = "Failed to load data",
                    ),
                )
            }
            ScreenContent(
                state.value,
                { },
                { },
                { _, _ -> },
                { },
                messageHostState,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Combines an empty list with showTabs = true and the OPENED tab, so the tab row appears above
     * an empty result.
     */
    private val `lambda$1112791545`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1112791545, false, @Composable {
            val messageHostState = remember { AuraMessageHostState() }
            val state = remember {
                mutableStateOf(
                    createMockIncomingListState(
                        isLoading = false,
                        items = emptyList(),
                        currentTab = UnaMigrationIncomingListTab.OPENED,
                        showTabs = true,
                    ),
                )
            }
            ScreenContent(
                state.value,
                { },
                { },
                { _, _ -> },
                { },
                messageHostState,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * The only variant with items; the list is passed into the state rather than relying on a
     * default.
     */
    private val `_lambda$_1026138964`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1026138964, false, @Composable {
            val messageHostState = remember { AuraMessageHostState() }
            // Remembered on its own so the state built below always takes this same list instance;
            // ids 1 to 3 and their incoming and warehouse ids are distinct, the first item sets no
            // flag, the second sets isQualified and the third sets isTest, so each flag
            // combination shown appears once.
            val items = remember {
                listOf(
                    createMockIncomingListItem(
                        id = 1,
                        incomingId = "1241",
                        legalEntityName = "Рога копыта",
                        warehouseId = "15125",
                    ),
                    createMockIncomingListItem(
                        id = 2,
                        incomingId = "1242",
                        legalEntityName = "ООО Продукты",
                        warehouseId = "15126",
                        isQualified = true,
                    ),
                    createMockIncomingListItem(
                        id = 3,
                        incomingId = "1243",
                        legalEntityName = "Компания X",
                        warehouseId = "15127",
                        isTest = true,
                    ),
                )
            }
            // Uses the CLOSED tab with showTabs = true, the counterpart of the opened-tab empty
            // variant above.
            val state = remember {
                mutableStateOf(
                    createMockIncomingListState(
                        isLoading = false,
                        items = items,
                        currentTab = UnaMigrationIncomingListTab.CLOSED,
                        showTabs = true,
                    ),
                )
            }
            ScreenContent(
                state.value,
                { },
                { },
                { _, _ -> },
                { },
                messageHostState,
            )
        }) as Function2<Composer, Int, Unit>

    /**
     * Each getter returns the stored instance, so repeated calls hand back the same lambda object
     * rather than creating a new one.
     */
    fun `getLambda$1767901105$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `lambda$1767901105`

    fun `getLambda$_1888931989$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_1888931989`

    fun `getLambda$_432706135$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_432706135`

    fun `getLambda$_1028791648$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_1028791648`

    fun `getLambda$_896027764$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_896027764`

    fun `getLambda$237711300$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `lambda$237711300`

    fun `getLambda$_788682240$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_788682240`

    fun `getLambda$1112791545$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `lambda$1112791545`

    fun `getLambda$_1026138964$EvmeBex_features_processes_actsDisagreement_presentation`(): Function2<Composer, Int, Unit> = `_lambda$_1026138964`
}
