/*
 * Runs a print queue screen. It keeps a working list of queue positions and a parallel list of
 * price tags that share ids, and rebuilds screen state from the positions after each check, delete
 * or sort intent. Layout and sort choices open a bottom sheet through the slot navigation.
 * Printing takes the checked tags in queue order and requires a layout name on each. It then
 * either maps every tag through withNormalPrinter, when the permission and a task id are both
 * present, or splits the tags between the active mobile printer and normal printers before the
 * scale warning and printing.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

class DefaultPrintQueueComponent(
    componentContext: ComponentContext,
    private val initialQueue: PlatformRoute.PriceTagsV2,
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(),
    PrintQueueComponent,
    ComponentContext by componentContext {

    /**
     * Activating a new Config replaces whichever sheet the slot currently shows.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * Positions drive display order and check state, while priceTags carries layouts and printers;
     * handlers keep both filtered by the same ids.
     */
    private var items: List<UiPrintQueuePosition> = emptyList()
    private var priceTags: List<PriceTag> = emptyList()
    private val selectedLayouts = mutableMapOf<String, Layout>()
    /**
     * Grows with every delete and is not cleared anywhere in this component.
     */
    private var deletedIds = mutableSetOf<String>()

    // ─── Intent handlers ────────────────────────────────────────────────

    private fun handleToggleCheck(intent: Intent.ToggleCheck) {
        // An id with no match leaves the list unchanged, but state is still republished.
        items = items.map {
            if (it.id == intent.id) it.copy(checked = !it.checked)
            else it
        }

        updateStateBy {
            it.copy(items = items.toMutableStateList())
        }
    }

    private fun handleCheckAll() {
        items = items.map { it.copy(checked = true) }

        updateStateBy {
            it.copy(items = items.toMutableStateList())
        }
    }

    private fun handleUncheckAll() {
        items = items.map { it.copy(checked = false) }

        updateStateBy {
            it.copy(items = items.toMutableStateList())
        }
    }

    private fun handleDelete() {
        // For positions a, b and c with a and c checked, items keeps only b, and priceTags and
        // selectedLayouts lose a and c. With nothing checked, nothing is removed.
        val checkedIds = items.filter { it.checked }.map { it.id }.toSet()
        deletedIds.addAll(checkedIds)

        items = items.filter { it.id !in checkedIds }
        priceTags = priceTags.filter { it.id !in checkedIds }
        checkedIds.forEach { selectedLayouts.remove(it) }

        updateStateBy {
            it.copy(items = items.toMutableStateList())
        }
    }

    private fun handleSelectLayout(intent: Intent.SelectLayout) {
        // Throws if no price tag has this id, for example after it was deleted.
        val priceTag = priceTags.first { it.id == intent.id }
        val currentLayout = priceTag.currentLayout

        bottomSheetNavigation.activate(
            Config.Layouts(
                priceTagId = intent.id,
                selectedLayout = currentLayout ?: Layout(null, ""),
                layouts = priceTag.layouts,
            )
        )
    }

    private fun handleSortClick() {
        bottomSheetNavigation.activate(Config.Sort(selectedSort = state.value.sort))
    }

    private fun handleSortSelected(intent: Intent.SortSelected) {
        // Sorting items also fixes the print order, because orderedCheckedPriceTags walks items.
        items = sort(items, intent.sort)

        updateStateBy {
            it.copy(sort = intent.sort, items = items.toMutableStateList())
        }
    }

    private fun handleSettingClick() {
        route(Route.Settings)
    }

    private fun handlePrint() {
        // Ignores a print request while a previous one is loading or before the screen is ready.
        if (state.value.isLoading || !state.value.isReady) return

        launch {
            val orderedPriceTags = orderedCheckedPriceTags()
            // One checked tag with a null or blank layout name stops the whole print.
            if (orderedPriceTags.any { it.currentLayout?.name.isNullOrBlank() }) {
                showMissingLayoutDialog()
                return@launch
            }

            val hasChizhikMainPrintPermission =
                getUserInfoStorage().get()?.permissions?.contains("CHIZHIK_MAIN_PRINT") == true
            // The permission alone is not enough; without a task id the mobile split below is
            // used.
            if (hasChizhikMainPrintPermission && initialQueue.taskId != null) {
                val normalPriceTags = orderedPriceTags.map(::withNormalPrinter)
                if (!isPrintingAllowed(normalPriceTags)) {
                    showMissingPrinterDialog()
                    return@launch
                }
                continueAfterScaleWarning(normalPriceTags) {
                    printActivatedPriceTags(normalPriceTags)
                }
                return@launch
            }

            val activeMobilePrinter = activeMobilePrinter()
            val mobilePriceTags = mutableListOf<PriceTag>()
            val normalPriceTags = mutableListOf<PriceTag>()

            // With active printer M, a candidate tag A goes to the mobile list with printer M, and
            // a non-candidate B goes to the normal list. With no active mobile printer, every tag
            // goes to the normal list.
            orderedPriceTags.forEach { tag ->
                if (activeMobilePrinter != null && isMobileCandidate(tag, activeMobilePrinter)) {
                    mobilePriceTags += tag.copy(printer = activeMobilePrinter)
                } else {
                    normalPriceTags += withNormalPrinter(tag)
                }
            }

            // The printer check covers both lists together, but the scale warning below only looks
            // at the normal tags.
            if (!isPrintingAllowed(mobilePriceTags + normalPriceTags)) {
                showMissingPrinterDialog()
                return@launch
            }

            continueAfterScaleWarning(normalPriceTags) {
                processMobileSequence(
                    mobilePriceTags = mobilePriceTags,
                    normalPriceTags = normalPriceTags,
                    orderedPriceTags = orderedPriceTags,
                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission,
                )
            }
        }
    }

    // Checked price tags in the order of the queue positions.
    private fun orderedCheckedPriceTags(): List<PriceTag> {
        // mapNotNull drops positions that have no matching price tag, and the order follows items
        // rather than priceTags.
        val priceTagsByIds = priceTags.associateBy { it.id }
        return items.asSequence()
            .filter { it.checked }
            .mapNotNull { priceTagsByIds[it.id] }
            .toList()
    }

}
