/*
 * Holds the screen source, the attribute keys shared with EditOrderAnalytics, and the mapping from
 * UiOrderType to the string sent as the orderType attribute.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesScreen
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType

/**
 * Serves as the fragment for every event and as the lifecycle source, so all edit-order events
 * share one screen identifier.
 */
internal val SCREEN = ConsumablesScreen.EditOrder

internal const val ATTRIBUTE_TYPE = "type"
internal const val ATTRIBUTE_STORE_ID = "storeId"
internal const val ATTRIBUTE_STORE_NAME = "storeName"
internal const val ATTRIBUTE_PLU = "plu"
internal const val ATTRIBUTE_QUANTITY_OLD = "quantityOld"
internal const val ATTRIBUTE_QUANTITY_NEW = "quantityNew"
internal const val ATTRIBUTE_QUANTITY = "quantity"
internal const val ATTRIBUTE_PLU_TO_AMOUNT = "pluToAmount"
internal const val ATTRIBUTE_PERIOD_OPEN = "periodOpen"
internal const val ATTRIBUTE_ORDER_TYPE = "orderType"

/**
 * These strings are private, so order-type values reach analytics only through attributeValue.
 */
private const val AUTO_ORDER_CREATE_WITH_CHECK_TM = "AUTO_ORDER_CREATE_WITH_CHECK_TM"
private const val AUTO_ORDER_CREATE = "AUTO_ORDER_CREATE"
private const val AUTO_ORDER_APPROVE = "AUTO_ORDER_APPROVE"
private const val MANUAL_REQUEST_WITH_CHECK_TM = "MANUAL_REQUEST_WITH_CHECK_TM"
private const val MANUAL_REQUEST = "MANUAL_REQUEST"
private const val MANUAL = "MANUAL"

/**
 * The when is an expression with no else branch, so it must cover every UiOrderType case, and a
 * new case will not compile until it is mapped here. The Auto cases match by type with is, so
 * every instance of a subclass gives the same string whatever it holds.
 */
internal fun UiOrderType.attributeValue(): String =
    when (this) {
        UiOrderType.ManualRequestWithCheckTm -> MANUAL_REQUEST_WITH_CHECK_TM
        UiOrderType.ManualRequest -> MANUAL_REQUEST
        UiOrderType.Manual -> MANUAL
        is UiOrderType.Auto.Create -> AUTO_ORDER_CREATE
        is UiOrderType.Auto.Approve -> AUTO_ORDER_APPROVE
        is UiOrderType.Auto.ApproveWithCheckTm -> AUTO_ORDER_CREATE_WITH_CHECK_TM
    }
