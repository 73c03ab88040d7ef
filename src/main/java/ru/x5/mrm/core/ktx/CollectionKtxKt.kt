package ru.x5.mrm.core.ktx

/**
 * Сравнение листов двух обьектов в одинаковом порядке
 *
 */
inline fun <T> isEqualLists(first: List<T?>?, second: List<T?>?): Boolean {
    if (first == null && second == null) {
        return true
    } else if (first == null || second == null) {
        return false
    } else if (first.size != second.size) {
        return false
    } else {
        var isEqual = true
        // Sizes match here, so second[index] stays in bounds.
        first.forEachIndexed { index, temp ->
            if (second[index] != temp) {
                isEqual = false
            }
        }
        return isEqual
    }
}

/**
 * The same comparison written on the first list: `first.isEqualLists(second)` or
 * `first isEqualLists second`.
 */
@JvmName("isEqualListsOf")
inline infix fun <T> List<T?>?.isEqualLists(second: List<T?>?): Boolean = isEqualLists(this, second)

/**
 * Сравнение листов двух обьектов в разном порядке
 *
 */
inline fun <reified T : Comparable<T>> isEqualNotOrderedLists(
    first: List<T>?,
    second: List<T>?
): Boolean {
    return if (first == null && second == null) {
        true
    } else if (first == null || second == null) {
        false
    } else if (first.size != second.size) {
        false
    } else {
        // Sorting keeps duplicates, so [1, 2, 2] equals [2, 1, 2], but [1, 1, 2] differs from [1,
        // 2, 2]. The size check above is needed because zip stops at the shorter list.
        val equalsPair = first.sorted().zip(second.sorted()).filterNot {
            it.first == it.second
        }
        equalsPair.isEmpty()
    }
}

/**
 * Часто нужно найти элемент в списке, обновить определенные поля и вернуть новый список.
 * Рекомендуется использовать иммутабельный data class для хранения данных, а для обновления
 * экземпляра вызывать copy с несколькими изменёнными полями.
 *
 * ```kt
 * data class Person(val id: Long, val age: Int)
 *
 * val list = listOf(
 *     Person( 1L, 14),
 *     Person( 2L, 20),
 * )
 *
 * fun findAndCopy() {
 *   list.findAndCopyElement(
 *       { person -> person.id == 2L },
 *       { person -> person.copy(age = 22) }
 *   )
 * }
 * ```
 * @param findPredicate - предикат для нахождения элемента списка
 * @param actionUpdate - действие над найденным элементом списка
 * Выбросит **NoSuchElementException** если элемент не был найден
 */
fun <T> MutableList<T>.findAndCopyElement(
    findPredicate: (element: T) -> Boolean,
    actionUpdate: (element: T) -> T,
): MutableList<T> {
    val itemToUpdate = find { itr ->
        findPredicate(itr)
    }
    // A matching null element can't be told apart from no match here, so it also throws.
    return if (itemToUpdate != null) {
        // The list is updated in place at the first index equal to the found item, and the same
        // instance is returned.
        val updateItem = actionUpdate(itemToUpdate)
        set(indexOf(itemToUpdate), updateItem)
        this
    } else {
        throw NoSuchElementException(
            "Collection contains no element matching the predicate.",
        )
    }
}
