package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Тип контента item не задаётся
 */
private class IndexedItemContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? {
        // Обращение к элементу проверяет границы индекса
        items[index]
        // Every index yields null, so all items share one content type.
        return null
    }

}
