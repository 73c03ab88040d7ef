/*
 * Declares a parameterless annotation class that adds no behaviour of its own.
 */
package ru.x5.una.kmp.ui.components.toggle

annotation class ComponentsPreview
