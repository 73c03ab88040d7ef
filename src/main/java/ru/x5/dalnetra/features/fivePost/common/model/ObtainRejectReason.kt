package ru.x5.dalnetra.features.fivePost.common.model

/**
 * Only one reason exists, so exhaustive when expressions must be extended for new entries.
 */
enum class ObtainRejectReason {
    /**
     * Нет свободного места
     */
    NO_FREE_SPACE,
}
