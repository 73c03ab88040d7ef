package ru.x5.aura.support.features.aichat.data.cache

import ru.x5.aura.support.features.aichat.domain.model.AiAgent

/**
 * Mem кэш для ИИ Чата
 */
interface IAiChatMemCache {

    /**
     * Текущий агент
     */
    val currentAgent: AiAgent?

    /**
     * Все агенты
     */
    val agents: List<AiAgent>

    /**
     * Сохранить список агентов
     *
     * @param agents список агентов
     */
    fun saveAgents(agents: List<AiAgent>)

    /**
     * Установить агента как текущий
     *
     * @param agent агент
     */
    fun setCurrentAgent(agent: AiAgent)
}
