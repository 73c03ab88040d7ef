package ru.x5.una.ui.icons.x16

/**
 * Marks an icon's backing cache as hidden from previews and tooling.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
internal annotation class HiddenComposable
