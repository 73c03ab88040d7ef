/*
 * Base for suspending operations that are called like functions: invoke runs execute directly, or
 * inside withContext on the dispatcher when one is given. The nested variants fix the parameter or
 * result to Unit, and NoParam sends its no-argument invoke through invoke(Unit) to the
 * parameterless execute.
 */
package ru.x5.dalnetra.reporting.domain.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class UseCase<TParam, TResult>(private val dispatcher: CoroutineDispatcher? = null) {

    /**
     * With a null dispatcher, execute runs in the caller's coroutine context.
     */
    suspend operator fun invoke(param: TParam) = if (dispatcher == null) {
        execute(param)
    } else {
        withContext(dispatcher) {
            execute(param)
        }
    }

    protected abstract suspend fun execute(param: TParam): TResult

    abstract class EmptyResult<TParam>(dispatcher: CoroutineDispatcher? = null) : UseCase<TParam, Unit>(
        dispatcher
    )

    abstract class NoParam<TResult>(dispatcher: CoroutineDispatcher?) : UseCase<Unit, TResult>(
        dispatcher
    ) {
        abstract suspend fun execute(): TResult
        final override suspend fun execute(param: Unit): TResult = execute()

        suspend operator fun invoke(): TResult = invoke(Unit)

        abstract class EmptyResult(dispatcher: CoroutineDispatcher? = null) : NoParam<Unit>(
            dispatcher
        )
    }
}
