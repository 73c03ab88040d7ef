package com.solteza.observability.core.performance

/**
 * Name of a user action, stored on action spans as action.name and on health events as their
 * location.
 */
data class ActionName(val value: String)
