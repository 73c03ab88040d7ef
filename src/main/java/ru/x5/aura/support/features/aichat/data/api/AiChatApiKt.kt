/*
 * Holds relative base paths for the v1 assistant and speech-to-text endpoints.
 */
package ru.x5.aura.support.features.aichat.data.api

private const val AI_ASSISTANT_V1_BASE_URL = "ai-assistant/api/mobile/v1"
private const val AI_STT_V1_BASE_URL = "ai-stt"
