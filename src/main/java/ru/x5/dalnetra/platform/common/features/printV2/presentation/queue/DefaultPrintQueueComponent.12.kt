/*
 * Holds a print-queue screen's positions, their price tags, a per-position layout choice, and the
 * ids printed or deleted so far. When printing succeeds, the printed ids are recorded and removed
 * from both lists and from the layout map, and the UI state is rebuilt from the remaining items.
 * Once no items remain, the screen routes out with the printed and deleted ids. The four lateinit
 * fields must be assigned before either private method runs, or access throws.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout

class DefaultPrintQueueComponent : DefaultBaseScreenComponent<
    PrintQueueComponent.Intent, 
    PrintQueueComponent.State, 
    PrintQueueComponent.Effect, 
    PrintQueueComponent.Route
> (), PrintQueueComponent {

    // Keyed by position id; entries are dropped when their position is printed.
    private val selectedLayouts = mutableMapOf<String, Layout>()
    private lateinit var items: List<UiPrintQueuePosition>
    private lateinit var priceTags: List<PriceTag>
    // Grows across calls and is only read when building the final Result.
    private lateinit var printedIds: MutableSet<String>
    private lateinit var deletedIds: MutableSet<String>

    /**
     * Удаляет напечатанные позиции из списка очереди ([items]) и соответствующие им
     * этикетки из списка [priceTags], очищает привязку позиция→макет и обновляет UI.
     */
    private fun removeSuccessfullyPrinted(printedIds: Collection<String>) {
        // Empty input returns early, so no state update is emitted.
        if (printedIds.isEmpty()) return
        // Deduplicates ids, e.g. ["a","a","b"] becomes {a,b}, and gives fast membership checks for
        // the filters below.
        val set = printedIds.toSet()

        this.printedIds.addAll(set)
        items = items.filterNot { it.id in set }
        priceTags = priceTags.filterNot { it.id in set }
        set.forEach { selectedLayouts.remove(it) }

        updateStateBy {
            // The remaining items go in as the first positional argument of the state copy.
            it.copy(items.toMutableStateList())
        }
    }

    /**
     * Если очередь пуста, завершает экран печати,
     * возвращая результат (список id напечатанных позиций и удалённых позиций).
     */
    private fun finishIfQueueIsEmpty() {
        // Only checks and routes; it removes nothing, so it is meant to run after removal.
        if (items.isEmpty()) {
            route(
                PrintQueueComponent.Route.Result(
                    printedIds.toList(),
                    deletedIds.toList()
                )
            )
        }
    }

    @Serializable
    private sealed interface Config {
        @Serializable
        data class Sort(val current: PrintQueueSort) : Config

        @Serializable
        data class Layouts(val id: String, val current: Layout, val list: List<Layout>) : Config
    }
}
