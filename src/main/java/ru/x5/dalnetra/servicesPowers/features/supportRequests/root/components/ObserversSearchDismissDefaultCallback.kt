/*
 * Dismiss callback that accepts new and old configurations and ignores both.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

private val ObserversSearchDismissDefaultCallback = { _: Any?, _: Any? -> }
