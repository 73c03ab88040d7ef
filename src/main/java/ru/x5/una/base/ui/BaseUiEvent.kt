/*
 * Marker interface for UI events a view posts to its view model.
 */
package ru.x5.una.base.ui

interface BaseUiEvent
