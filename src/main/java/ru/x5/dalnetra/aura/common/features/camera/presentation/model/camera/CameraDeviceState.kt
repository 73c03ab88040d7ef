/*
 * Lifecycle stages of a camera device, as passed to CameraObserver.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera

enum class CameraDeviceState { PENDING, OPENING, OPEN, CLOSING, CLOSED }
