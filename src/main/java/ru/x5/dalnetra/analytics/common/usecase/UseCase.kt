package ru.x5.dalnetra.analytics.common.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Класс UseCase (Вариенты использования): служит для реализации бизнес-логики/конкретного поведения, которой обладает система
 * invoke запускает поведение/логику, определённую в UseCase
 * invoke принимает параметры, если они необходимы для UseCase, возвращает результат в обёртке success / failure
 */
abstract class UseCase<TParam, TResult> {

    /**
     * execute always runs on Default, whatever dispatcher the caller is on.
     */
    private val dispatcher = Dispatchers.Default

    protected abstract suspend fun execute(param: TParam): TResult

    suspend operator fun invoke(param: TParam): Result<TResult> =
        withContext(dispatcher) {
            try {
                Result.success(execute(param))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    //специализации useCase
    abstract class NoParam<TResult> : UseCase<Unit, TResult>() {
        /**
         * Интерфейс UseCase принимает в качестве параметра Unit,
         * а принимаем мы единственное значение Unit.
         *
         * Можно переопределять только execute(),
         * а параметры дёргать не параметризованной функцией invoke()
         **/
        final override suspend fun execute(param: Unit): TResult = execute()

        abstract suspend fun execute(): TResult

        /**
         * Passes the single Unit value on; the final override then calls execute().
         */
        suspend operator fun invoke(): Result<TResult> = invoke(Unit)

        /**
         * Takes no parameter and returns only Unit.
         */
        abstract class EmptyResult : NoParam<Unit>()
    }

    abstract class EmptyResult<TParam> : UseCase<TParam, Unit>()
}
