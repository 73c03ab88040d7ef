/*
 * Maps scan codes to item references: from builds the lookup once from the item list, and find
 * resolves a scanned code against it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/** Индекс кода скана → товар. */
class PriceCheckCodeIndex(
    private val byCode: Map<String, PriceCheckItemRef>,
) {
    /**
     * The input is trimmed so it matches the trimmed keys stored by from; a scan with surrounding
     * spaces still hits.
     */
    fun find(code: String): PriceCheckItemRef? = byCode[code.trim()]

    companion object {
        fun from(items: List<PriceCheckItem>): PriceCheckCodeIndex {
            val map = mutableMapOf<String, PriceCheckItemRef>()
            // Коды товара: plu, plu и itemIds из обогащения; при повторе кода остаётся первый товар.
            items.forEach { item ->
                val ref = PriceCheckItemRef(item.id, item.plu, item.status, item.enrichment?.hasPromo ?: false)
                buildList {
                    add(item.plu)
                    item.enrichment?.plu?.let(::add)
                    item.enrichment?.itemIds?.let(::addAll)
                }.forEach { code ->
                    val trimmed = code.trim()
                    // Blank or whitespace-only codes are never indexed, so a blank scan always
                    // returns null.
                    if (trimmed.isNotBlank() && trimmed !in map) map[trimmed] = ref
                }
            }
            // Earlier items in the list take precedence for shared codes.
            return PriceCheckCodeIndex(map)
        }
    }
}
