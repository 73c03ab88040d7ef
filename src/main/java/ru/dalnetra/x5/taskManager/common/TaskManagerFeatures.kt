/*
 * Groups the task manager's feature-flag identifiers as singleton objects nested in one holder;
 * each passes only a name string to AuraFeature, so that string is the sole value telling the
 * flags apart.
 */
package ru.dalnetra.x5.taskManager.common

import ru.x5.dalnetra.aura.common.featureflags.AuraFeature

/**
 * Every nested object is a single instance, created on first access, so all code referring to a
 * flag shares that same instance.
 */
object TaskManagerFeatures {

    object ReadTask : AuraFeature(
        name = "aura-mob-3523573"
    )

    object ItemStoragesTaskCard : AuraFeature(
        name = "item_storages_task_card-3509202"
    )

    object DigitalCoreTask : AuraFeature(
        name = "aura-3332220",
    )

    object WriteOffV2 : AuraFeature(
        name = "3326668.writeoff_v2"
    )

    object ItcTask : AuraFeature(
        name = "infocenter_tasks-3254047"
    )

    object WriteOffV2AuraOrigin : AuraFeature(
        name = "TASKMNGRBUG-650.writeoff_v2_aura_origin"
    )

    object AddToLI : AuraFeature(
        name = "local_inventory_add_from_goods-3660355"
    )
    object WriteOffAddFromGoods : AuraFeature(
        name = "writeoff_add_from_goods-3661645"
    )

    object IcqSurvey : AuraFeature(
        name = "aura-mob-3450193"
    )

    object ScannerSgCheck : AuraFeature(
        name = "TECHPLATFORM-2331.scanner_sg_check"
    )

    object IctSendToPc : AuraFeature(
        name = "aura-mob-3549844"
    )

    /**
     * The name strings follow no common format, so a new or changed flag's name must be copied
     * exactly.
     */
    object PriceTagVerificationV2 : AuraFeature(
        name = "3422931.price_tag_verification_v2"
    )
}
