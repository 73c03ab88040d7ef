/*
 * Runs a subclass's execute on Dispatchers.Default and turns its return value or any thrown
 * Throwable into a Result. The nested classes adapt this to calls with no parameter or a Unit
 * result. bind chains a follow-up step after a successful Result.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<in TParam, out TResult> {

    protected abstract suspend fun execute(param: TParam): TResult

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend operator fun invoke(param: TParam): Result<TResult> = withContext(dispatcher) {
        try {
            Result.success(execute(param))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    abstract class NoParam<out TResult> : UseCase<Unit, TResult>() {
        abstract suspend fun execute(): TResult

        /**
         * Marked final so subclasses implement only the parameterless execute; invoke() passes
         * Unit to invoke(param), which reaches the parameterless execute through this method.
         */
        final override suspend fun execute(param: Unit): TResult {
            return execute()
        }

        suspend operator fun invoke(): Result<TResult> = invoke(Unit)

        abstract class EmptyResult : UseCase.NoParam<Unit>()
    }

    abstract class EmptyResult<in TParam> : UseCase<TParam, Unit>()
}

fun <T, R> Result<T>.bind(action: (T) -> Result<R>): Result<R> {
    return if (isSuccess) {
        action(getOrNull()!!)
    } else {
        // If the Result holds no exception, a generic one is made so a failure is still returned.
        Result.failure(exceptionOrNull() ?: Exception("null exception in bind method"))
    }
}
