package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.fake

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.request.ItemStoragesRequest
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.ItemStoragesResponse

/**
 * Fake item storages response that echoes the request's receipt document and pallet numbers.
 */
internal fun itemStoragesResponseFixture(
    request: ItemStoragesRequest,
): ItemStoragesResponse = ItemStoragesResponse(
    receiptDocumentNumber = request.receiptDocumentNumber,
    palletNumber = request.palletNumber,
    workmodeId = null,
    taskAffordances = listOf(
        ItemStoragesResponse.AffordanceResponse(
            isEnabled = true,
            description = "Задание можно завершить",
            valueType = "manual_close-task",
        ),
    ),
    storages = listOf(
        ItemStoragesResponse.ItemResponse(
            itemId = "1860",
            uomName = "Молоко пастеризованное 3.2%",
            packageId = "ST",
            packageName = "ШТ",
            priceBeforeDiscount = 89.90,
            priceAfterDiscount = 79.90,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    isEnabled = true,
                    description = "Выберите товар вручную",
                    valueType = "item-manual-select",
                ),
            ),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Торговый зал",
                    code = "SALES_AREA",
                    capacity = 12.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "А1.1", zone = "А", section = "1", shelf = 1),
                        ItemStoragesResponse.PlaceResponse(placeName = "А1.2", zone = "А", section = "1", shelf = 2),
                        ItemStoragesResponse.PlaceResponse(placeName = "А1.10", zone = "А", section = "1", shelf = 10),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 8.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "М-02-03", zone = "М", section = "02", shelf = 3),
                        ItemStoragesResponse.PlaceResponse(placeName = "М-02-04", zone = "М", section = "02", shelf = 4),
                        ItemStoragesResponse.PlaceResponse(placeName = "А1.2", zone = "А", section = "1", shelf = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "2865",
            uomName = "Бананы весовые",
            packageId = "KG",
            packageName = "КГ",
            priceBeforeDiscount = 159.99,
            priceAfterDiscount = null,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    isEnabled = true,
                    description = "Выберите товар вручную",
                    valueType = "item-manual-select",
                ),
            ),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Торговый зал",
                    code = "SALES_AREA",
                    capacity = 7.35,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "Ф1.1", zone = "Ф", section = "1", shelf = 1),
                        ItemStoragesResponse.PlaceResponse(placeName = "Ф1.2", zone = "Ф", section = "1", shelf = 2),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 11.80,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "ФР-01-01", zone = "ФР", section = "01", shelf = 1),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "4215",
            uomName = "Чай чёрный листовой, упаковка 100 г",
            packageId = "UP",
            packageName = "УП",
            priceBeforeDiscount = 329.00,
            priceAfterDiscount = 279.00,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    isEnabled = false,
                    description = "Ручной выбор недоступен",
                    valueType = "item-manual-select",
                ),
            ),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 6.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "Б4.1", zone = "Б", section = "4", shelf = 1),
                        ItemStoragesResponse.PlaceResponse(placeName = "Б4.2", zone = "Б", section = "4", shelf = 2),
                        ItemStoragesResponse.PlaceResponse(placeName = "Б4.3", zone = "Б", section = "4", shelf = 3),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "5320",
            uomName = "Вода питьевая негазированная 1.5 л",
            packageId = "ST",
            packageName = "ШТ",
            priceBeforeDiscount = 49.99,
            priceAfterDiscount = 44.99,
            affordances = emptyList(),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Торговый зал",
                    code = "SALES_AREA",
                    capacity = 18.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "Н2.1", zone = "Н", section = "2", shelf = 1),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 24.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "Н-01-01", zone = "Н", section = "01", shelf = 1),
                        ItemStoragesResponse.PlaceResponse(placeName = "Н-01-02", zone = "Н", section = "01", shelf = 2),
                        ItemStoragesResponse.PlaceResponse(placeName = "А1.2", zone = "А", section = "1", shelf = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "6742",
            uomName = "Сыр Российский 50%",
            packageId = "KG",
            packageName = "КГ",
            priceBeforeDiscount = 899.00,
            priceAfterDiscount = 749.00,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    isEnabled = true,
                    description = "Выберите товар вручную",
                    valueType = "item-manual-select",
                ),
            ),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Торговый зал",
                    code = "SALES_AREA",
                    capacity = 3.45,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "С3.1", zone = "С", section = "3", shelf = 1),
                        ItemStoragesResponse.PlaceResponse(placeName = "С3.2", zone = "С", section = "3", shelf = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "7851",
            uomName = "Печенье овсяное, упаковка 300 г",
            packageId = "UP",
            packageName = "УП",
            priceBeforeDiscount = null,
            priceAfterDiscount = null,
            affordances = emptyList(),
            targetLocations = listOf(
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Зона временного хранения",
                    code = "PICKING_AREA",
                    capacity = 4.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(placeName = "", zone = "", section = "", shelf = 0),
                    ),
                ),
            ),
        ),
    ),
)
