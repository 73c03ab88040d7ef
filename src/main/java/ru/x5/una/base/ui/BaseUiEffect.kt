/*
 * Marker interface for one-off UI effects a view model emits.
 */
package ru.x5.una.base.ui

interface BaseUiEffect
