package ru.x5.una.kmp.pagination.base

/**
 * Запечатанный класс, представляющий события пагинации и их состояние загрузки.
 *
 * @property loadState Состояние загрузки (Loading, Success, Error).
 */
sealed class PagingEvent(open val loadState: PagingLoadState) {

    // Класс события обновления (например, при первой загрузке или обновлении данных)
    data class Refresh(override val loadState: PagingLoadState) : PagingEvent(loadState)

    // Класс события предзагрузки (например, загрузка данных перед текущими)
    data class Prepend(override val loadState: PagingLoadState) : PagingEvent(loadState)

    // Класс события добавления (например, загрузка следующих данных после текущих)
    data class Append(override val loadState: PagingLoadState) : PagingEvent(loadState)

    // Текущее событие как Refresh или null
    private val refresh: Refresh?
        get() = this as? Refresh

    // Текущее событие как Prepend или null
    private val prepend: Prepend?
        get() = this as? Prepend

    // Текущее событие как Append или null
    private val append: Append?
        get() = this as? Append

    // Проверяет, находится ли обновление в состоянии загрузки
    val isRefreshLoading: Boolean
        get() = refresh?.loadState?.loading != null

    // Проверяет, успешно ли завершено обновление
    val isRefreshSuccess: Boolean
        get() = refresh?.loadState?.success != null

    // Проверяет, не удалось ли обновление
    val isRefreshError: Boolean
        get() = refresh?.loadState?.error != null

    // Проверяет, находится ли предзагрузка в состоянии загрузки
    val isPrependLoading: Boolean
        get() = prepend?.loadState?.loading != null

    // Проверяет, успешно ли завершена предзагрузка
    val isPrependSuccess: Boolean
        get() = prepend?.loadState?.success != null

    // Проверяет, не удалась ли предзагрузка
    val isPrependError: Boolean
        get() = prepend?.loadState?.error != null

    // Проверяет, находится ли добавление в состоянии загрузки
    val isAppendLoading: Boolean
        get() = append?.loadState?.loading != null

    // Проверяет, успешно ли завершено добавление
    val isAppendSuccess: Boolean
        get() = append?.loadState?.success != null

    // Проверяет, не удалось ли добавление
    val isAppendError: Boolean
        get() = append?.loadState?.error != null

    // Проверяет, имеет ли текущее состояние предыдущую страницу данных
    val hasPreviousPage: Boolean
        get() {
            // The !! operators cannot throw here, because isRefreshSuccess is true only when this
            // is a Refresh whose loadState is Success; the same holds for isAppendSuccess below.
            if (isRefreshSuccess && refresh!!.loadState.success!!.hasPreviousPage) {
                return true
            }
            if (isAppendSuccess && append!!.loadState.success!!.hasPreviousPage) {
                return true
            }
            // Loading and Error states always end up here and report no previous page.
            return false
        }

    // Проверяет, имеет ли текущее состояние следующую страницу данных
    val hasNextPage: Boolean
        get() {
            // Uses the same checks as hasPreviousPage. For example,
            // Refresh(Success(hasPreviousPage = false, hasNextPage = true)) gives hasNextPage true
            // and hasPreviousPage false, while Append(Loading) gives false for both.
            if (isRefreshSuccess && refresh!!.loadState.success!!.hasNextPage) {
                return true
            }
            if (isAppendSuccess && append!!.loadState.success!!.hasNextPage) {
                return true
            }
            return false
        }
}
