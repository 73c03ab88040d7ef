package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

// ВАЖНО. сюда нужно перечислять все поля, по которым можно сортировать детализацию
enum class LossesTS5ClusterOrderFieldUI {
    /**
     * Adding a constant breaks compilation until toApiOrderParam gets a branch, because its when
     * is exhaustive.
     */
    STORE_NAME,
    LOSSES_RUB,
    SHARE_LOSSES_PCT
}
