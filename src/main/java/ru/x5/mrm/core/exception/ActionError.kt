package ru.x5.mrm.core.exception

/**
 * Class for notifying UI about Exceptions that should have button
 *
 * @property throwable causing Throwable
 * @property action pass it if you want to title on button
 * @property extraAction pass it if Custom title on button and custom action
 */
data class ActionError(
    val throwable: Throwable,
    val action: (() -> Unit)? = null,
    val extraAction: (() -> Unit)? = null,
) : Throwable()
