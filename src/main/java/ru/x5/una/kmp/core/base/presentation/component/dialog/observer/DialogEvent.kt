/*
 * Marker type for the dialog event enums, so one observer accepts them.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

interface DialogEvent
