/*
 * Dismiss callback that accepts new and old configurations and ignores both.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

private val PhoneNumberDismissDefaultCallback = { _: Any?, _: Any? -> }
