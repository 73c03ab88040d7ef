/*
 * Defines a Throwable subclass with no message, thrown and caught by its type.
 */
package ru.x5.mrm.acceptance.data.exception

class NoReturnReasonsException : Throwable()
