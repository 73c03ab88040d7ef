/*
 * Defines a file-private string key, visible only inside this file.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component

private const val KEY_SCAN_HARDWARE = "scanHardware"
