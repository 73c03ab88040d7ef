/*
 * Singleton exception with no message or cause, so compare by identity.
 */
package ru.x5.una.errors.types

object UnsupportedAppVersionException : Exception(), UnaException
