/*
 * Base for the module's exceptions, with a subclass that requires a non-null message.
 */
package ru.x5.aura.mgk.common.domain.exception

abstract class MgkException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause) {

    open class MessageMgkException(
        override val message: String
    ) : MgkException(message)

}
