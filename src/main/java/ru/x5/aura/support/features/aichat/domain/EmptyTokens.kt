/*
 * Error type meaning the current tokens are missing or empty.
 */
package ru.x5.aura.support.features.aichat.domain

class EmptyTokens : Error("Empty current tokens")
