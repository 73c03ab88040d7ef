/*
 * Re-exposes the shared multiplatform store-selection presentation module under this Android
 * package.
 */
package ru.x5.una.features.storeselect.presentation

val storeSelectPresentationModule = ru.x5.unakmp.features.storeselect.presentation.storeSelectPresentationModule
