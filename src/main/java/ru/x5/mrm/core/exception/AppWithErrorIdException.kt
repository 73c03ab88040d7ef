/*
 * Wraps a throwable together with an error id that may be null.
 */
package ru.x5.mrm.core.exception

class AppWithErrorIdException(
    val throwable: Throwable,
    val errorId: String?,
) : Throwable()
