/*
 * Keeps the AI chat agent list and the selected agent in memory; the selected agent is not checked
 * against the list.
 */
package ru.x5.aura.support.features.aichat.data.cache

import ru.x5.aura.support.features.aichat.domain.model.AiAgent

/**
 * Mem кэш для ИИ Чата
 */
class AiChatMemCache : IAiChatMemCache {

    private var currentAgentValue: AiAgent? = null

    override val currentAgent: AiAgent?
        get() = currentAgentValue

    override val agents: MutableList<AiAgent> = mutableListOf()

    override fun saveAgents(agents: List<AiAgent>) {
        // Clearing first makes each call replace the list contents rather than append to them.
        this.agents.clear()
        this.agents.addAll(agents)
    }

    override fun setCurrentAgent(agent: AiAgent) {
        currentAgentValue = agent
    }
}
