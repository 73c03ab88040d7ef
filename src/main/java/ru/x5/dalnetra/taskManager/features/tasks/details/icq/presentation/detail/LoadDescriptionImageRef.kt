/*
 * Passes the argument and the nullable result through unchanged, so a null from
 * loadDescriptionImage reaches the caller as is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

/**
 * Ссылка на [DefaultIcqSurveyDetailComponent.loadDescriptionImage] —
 * загрузчик картинок описания задачи.
 */
private class LoadDescriptionImageRef(
    private val component: DefaultIcqSurveyDetailComponent,
) : suspend (String) -> String? {
    override suspend fun invoke(value: String): String? = component.loadDescriptionImage(value)
}
