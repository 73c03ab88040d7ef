/*
 * Identifies the create-request button in analytics; SupportRequestsListAnalytics sends its click
 * event.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Кнопка "Создать сообщение о проблеме"
 */
internal data object CreateSupportRequestButton : Button() {
    override val name: String = "CREATE_SUPPORT_REQUEST"
}
