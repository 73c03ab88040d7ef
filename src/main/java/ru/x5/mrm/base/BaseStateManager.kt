/*
 * Base for screen state holders: subclasses own a mutable state, and the helpers wrap loading
 * flags and errors in ResultWrapper.
 */
package ru.x5.mrm.base

import ru.x5.mrm.core.types.ResultWrapper

abstract class BaseStateManager<State> {

    abstract var state: State

    fun createLoadingState(isShow: Boolean): ResultWrapper.Loading {
        return ResultWrapper.Loading(isShow)
    }
    fun createErrorState(throwable: Throwable): ResultWrapper.Error {
        return ResultWrapper.Error(throwable)
    }
}
