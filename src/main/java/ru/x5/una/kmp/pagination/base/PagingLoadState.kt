package ru.x5.una.kmp.pagination.base

/**
 * Запечатанный класс, представляющий возможные состояния загрузки данных.
 *
 * Может быть одним из следующих состояний:
 * - [Loading]: Данные загружаются.
 * - [Success]: Данные успешно загружены.
 * - [Error]: Произошла ошибка при загрузке данных.
 */
sealed class PagingLoadState {

    /**
     * Свойство, возвращающее состояние [Loading] при условии, что текущее состояние - это Loading.
     *
     * @return [Loading] или null, если текущее состояние не является Loading.
     */
    val loading: Loading?
        get() {
            // The safe cast returns null instead of throwing. Because Loading is an object, a
            // match always returns that single instance.
            return this as? Loading
        }

    /**
     * Свойство, возвращающее состояние [Success] при условии, что текущее состояние - это Success.
     *
     * @return [Success] или null, если текущее состояние не является Success.
     */
    val success: Success?
        get() {
            // This is non-null only for Success. The success checks in PagingEvent, and the !!
            // accesses that follow them, rely on it returning null otherwise.
            return this as? Success
        }

    /**
     * Свойство, возвращающее состояние [Error] при условии, что текущее состояние - это Error.
     *
     * @return [Error] или null, если текущее состояние не является Error.
     */
    val error: Error?
        get() {
            // For the three subclasses declared here, exactly one of loading, success and error is
            // non-null.
            return this as? Error
        }

    /**
     * Состояние, указывающее, что данные в настоящее время загружаются.
     *
     * Этот класс используется для обозначения процесса загрузки данных.
     */
    object Loading : PagingLoadState()

    /**
     * Состояние, указывающее, что данные были успешно загружены.
     *
     * @param hasPreviousPage Указывает, есть ли предыдущая страница с данными.
     *@param hasNextPage Указывает, есть ли следующая страница с данными.
     */
    data class Success(
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
        ) : PagingLoadState()

    /**
     * Состояние, указывающее, что при загрузке данных произошла ошибка.
     *
     * @param throwable Исключение, которое произошло во время загрузки данных.
     */
    data class Error(val throwable: Throwable) : PagingLoadState()
}
