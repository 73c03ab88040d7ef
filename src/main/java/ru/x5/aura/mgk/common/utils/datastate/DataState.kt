package ru.x5.aura.mgk.common.utils.datastate

/**
 * Единый обобщенный контейнер данных для передачи с ними флагов :
 * 1) [isLoading] = статус загрузки данных
 * 2) [Error] = информация об ошибке
 */
sealed interface DataState<out T> {

    data object Initial : DataState<Nothing>

    data class Loading<T>(val data: T? = null) : DataState<T>

    data class Success<T>(val data: T) : DataState<T>

    /**
     * Both e and data may be null, so a failure can keep or drop earlier content.
     */
    data class Error<T>(val e: Exception?, val data: T? = null) : DataState<T>

}
