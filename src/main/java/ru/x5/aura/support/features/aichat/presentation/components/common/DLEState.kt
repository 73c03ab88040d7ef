package ru.x5.aura.support.features.aichat.presentation.components.common

import androidx.compose.runtime.Stable

/**
 * Базовый класс состояния загрузки данных (Data/Loading/Error State)
 */
@Stable
sealed class DLEState<out T> {
    /**
     * Counts consecutive failed loads. Every subclass takes it as a constructor value, so a state
     * transition can carry the count forward.
     */
    @get:Stable
    abstract val errorCount: Int
    @get:Stable
    abstract val isLoading: Boolean

    /**
     * Состояние с загруженными данными
     * @param data загруженные данные
     * @param errorCount счетчик последовательных ошибок
     */
    @Stable
    data class Data<T>(
        @Stable
        val data: T,
        @Stable
        override val errorCount: Int = 0
    ) : DLEState<T>() {
        @Stable
        override val isLoading: Boolean
            get() = false
    }

    /**
     * Состояние загрузки данных
     * @param errorCount счетчик последовательных ошибок
     */
    @Stable
    data class Loading(
        @Stable
        override val errorCount: Int = 0
    ) : DLEState<Nothing>() {
        /**
         * Loading extends DLEState<Nothing>, so with the out variance a Loading value fits a state
         * of any T.
         */
        @Stable
        override val isLoading: Boolean
            get() = true
    }

    /**
     * Состояние ошибки при загрузке данных
     * @param errorCount счетчик последовательных ошибок
     */
    @Stable
    data class Error<T>(
        @Stable
        override val errorCount: Int = 0
    ) : DLEState<T>() {
        @Stable
        override val isLoading: Boolean
            get() = false
    }
}
