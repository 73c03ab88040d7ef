/*
 * Holds the relative base path for version 2 of the assistant API.
 */
package ru.x5.aura.support.features.aichat.data.api

private const val AI_ASSISTANT_V2_BASE_URL = "ai-assistant/api/mobile/v2"
