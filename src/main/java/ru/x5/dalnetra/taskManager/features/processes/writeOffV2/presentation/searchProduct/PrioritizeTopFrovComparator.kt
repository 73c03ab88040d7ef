package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct

/**
 * Карта PLU -> индекс (по порядку в ТОП).
 * Чем меньше индекс, тем выше приоритет.
 * Товары, которых нет в списке, получают [Int.MAX_VALUE] (в конец).
 */
private class PrioritizeTopFrovComparator(
    private val indexByPlu: Map<String, Int>,
) : Comparator<WriteOffProduct> {
    override fun compare(a: WriteOffProduct, b: WriteOffProduct): Int {
        val indexA = indexByPlu[a.plu] ?: Int.MAX_VALUE
        val indexB = indexByPlu[b.plu] ?: Int.MAX_VALUE
        // compareTo instead of subtraction: indexA - Int.MAX_VALUE could overflow. Two unlisted
        // products compare equal, so a stable sort keeps their incoming order.
        return indexA.compareTo(indexB)
    }
}
