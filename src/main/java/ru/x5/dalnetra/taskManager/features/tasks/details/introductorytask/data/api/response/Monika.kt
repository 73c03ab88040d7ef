package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response

/**
 * A note on a response class or field: what it holds, in the backend's words. Documentation only.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class Monika(val value: String)
