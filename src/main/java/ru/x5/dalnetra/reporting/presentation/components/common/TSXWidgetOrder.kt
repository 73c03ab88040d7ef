/*
 * Assigns 28 widget kinds a sortOrder from 0 to 26 that does not fall as the declaration order
 * goes on.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

enum class TSXWidgetOrder(
    val sortOrder: Int,
) {
     APELSIN_CARD(0),
     RTO_DAILY(1),
     RTO_FORECAST(2),
     LOSSES(3),
     PRICE_VERIFICATION(4),
     NPC(5),
     WRITE_OFF(6),
     EXPIRED_PRODUCTS(7),
     QUICKLY(8),
     GOODS_WITHOUT_MOVEMENT(9),
     GOODS_STOCK(10),
     VIRTUAL_STOCK(11),
     LOCAL_INVENTORY(12),
     EXPIRES_PRODUCTS(13),
     CAFE_TRAFFIC(14),
     CAFE_LOSSES(15),
     CAFE_RTO_COMPLETE(16),
     SHARE_CAFE(17),
     COFFEE_CUPS_SOLD_TSX(18),
     CAFE_FRONT_MARGIN(19),
     BAKERY_TSX(20),
     EBITDAR_PREVIOUS_MONTH(21),
     RESOURCE_REQUIREMENT_TSX(22),
     MEAT_TSX(23),
     POULTRY_TSX(24),
     /**
      * FISH and COOKING_TSX both carry 25, so sortOrder alone does not order them; a stable sort
      * such as sortedBy keeps them in declaration order.
      */
     FISH(25),
    COOKING_TSX(25),
    CAFE_PRODUCTION(26),
}
