/*
 * Declares an unchecked exception with no message or cause.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

class UnaFunctionalityIsOnlyAvailableOnAndroidException : RuntimeException()
