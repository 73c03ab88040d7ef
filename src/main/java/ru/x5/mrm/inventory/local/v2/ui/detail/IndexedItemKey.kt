package ru.x5.mrm.inventory.local.v2.ui.detail

/**
 * Генерация ключа для item по индексу и позиции
 */
private class IndexedItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    override operator fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index lies outside items.
        return key(index, items[index])
    }

}
