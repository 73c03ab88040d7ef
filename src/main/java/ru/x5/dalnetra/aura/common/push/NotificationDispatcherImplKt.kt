/*
 * Extra key for the payload bundle and the dismiss-broadcast action used by the notification
 * dispatcher.
 */
package ru.x5.dalnetra.aura.common.push

const val DATA_EXTRAS = "DATA_EXTRAS"
const val ACTION_DISMISS_NOTIFICATION = "ru.x5.dalnetra.aura.common.push.ACTION_DISMISS"
