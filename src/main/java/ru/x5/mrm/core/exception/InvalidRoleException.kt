/*
 * A throwable with no message, cause or fields of its own.
 */
package ru.x5.mrm.core.exception

class InvalidRoleException : Throwable()
