/*
 * Holds a value as still loading or as a finished result, where a result is either a success with
 * data or an error with a throwable and possibly leftover data. mapData converts the payload while
 * keeping the state and any error.
 */
package ru.x5.dalnetra.features.fivePost.common

sealed class Resource<out T>(open val data: T? = null) {

    data class Loading<out T>(
        override val data: T? = null
    ) : Resource<T>(data)

    sealed class Result<out T>(
        override val data: T? = null,
        open val error: Throwable? = null
    ) : Resource<T>() {

        data class Success<out T>(
            override val data: T,
            override val error: Throwable? = null,
        ) : Result<T>(data)

        data class Error<out T>(
            override val data: T?,
            override val error: Throwable,
        ) : Result<T>(data, error)

        /**
         * Returns the data on success. On error it rethrows the stored throwable and drops any
         * data the error carries.
         */
        fun getOrThrow(): T = when (this) {
            is Success -> data
            is Error -> throw error
        }
    }
}

/**
 * Loading and Error apply transform only to non-null data; Success always applies it and keeps its
 * error.
 */
inline fun <T, R> Resource<T>.mapData(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Loading -> Resource.Loading(data?.let(transform))
    is Resource.Result.Success -> Resource.Result.Success(transform(data), error)
    is Resource.Result.Error -> Resource.Result.Error(data?.let(transform), error)
}
