package ru.x5.mrm.core.contract

/**
 * The value may be null even when a response code is set.
 */
class ContractResult<R>(
    /** Код для http ответов. */
    val responseCode: Int,
    /** Результат.  */
    val value: R?
)
