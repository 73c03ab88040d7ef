/*
 * Declares a shared five-minute timeout constant for this API package.
 */
package ru.x5.aura.mgk.features.printdiscountauto.data.api

const val TIME_OUT_5_MINUTES = 300_000L
