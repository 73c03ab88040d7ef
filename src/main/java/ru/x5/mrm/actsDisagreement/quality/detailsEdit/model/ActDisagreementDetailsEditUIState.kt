package ru.x5.mrm.actsDisagreement.quality.detailsEdit.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

/**
 * UI-состояние экрана редактирования доп. данных акта
 */
data class ActDisagreementDetailsEditUIState(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
)
