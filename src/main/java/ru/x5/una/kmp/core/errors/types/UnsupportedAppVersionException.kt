/*
 * Single shared error instance for an unsupported app version, without message or cause.
 */
package ru.x5.una.kmp.core.errors.types

object UnsupportedAppVersionException: Exception(), UnaException
