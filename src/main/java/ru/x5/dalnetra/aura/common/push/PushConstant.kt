/*
 * Key names for push payload fields, a log tag, and two integer codes telling a new token from a
 * changed one. KEY_EXTERNAL_ID is the key the dispatcher writes into notification bundles.
 */
package ru.x5.dalnetra.aura.common.push

object PushConstant {

    const val LOG_TAG = "Push"

    const val KEY_MESSAGE = "message"

    const val KEY_TITLE = "title"

    const val KEY_UCP_MESSAGE_ID = "__ucp_message_id__"

    const val KEY_DEEP_LINK = "deep_link"

    const val KEY_ORDER_ID = "Order_id"
    const val KEY_BODY = "body"
    const val KEY_EXTERNAL_ID = "external_id"
    const val KEY_IMAGE_URL = "image_url"
    const val KEY_PUSH_TYPE = "type"
    const val KEY_URL = "url"

    const val TOKEN_TRIGGER_NEW = 1
    const val TOKEN_TRIGGER_CHANGE = 2
}
