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
    affordances = listOf(
        ItemStoragesResponse.AffordanceResponse(
            enabled = true,
            description = "Задание можно завершить",
            valueType = "manual_close-task",
        ),
    ),
    storages = listOf(
        ItemStoragesResponse.ItemResponse(
            itemId = "1860",
            name = "Молоко пастеризованное 3.2%",
            packageId = "ST",
            packageName = "ШТ",
            priceBeforeDiscount = 89.90,
            priceAfterDiscount = 79.90,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    enabled = true,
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
                        ItemStoragesResponse.PlaceResponse(address = "А1.1", row = "А", shelf = "1", level = 1),
                        ItemStoragesResponse.PlaceResponse(address = "А1.2", row = "А", shelf = "1", level = 2),
                        ItemStoragesResponse.PlaceResponse(address = "А1.10", row = "А", shelf = "1", level = 10),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 8.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(address = "М-02-03", row = "М", shelf = "02", level = 3),
                        ItemStoragesResponse.PlaceResponse(address = "М-02-04", row = "М", shelf = "02", level = 4),
                        ItemStoragesResponse.PlaceResponse(address = "А1.2", row = "А", shelf = "1", level = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "2865",
            name = "Бананы весовые",
            packageId = "KG",
            packageName = "КГ",
            priceBeforeDiscount = 159.99,
            priceAfterDiscount = null,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    enabled = true,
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
                        ItemStoragesResponse.PlaceResponse(address = "Ф1.1", row = "Ф", shelf = "1", level = 1),
                        ItemStoragesResponse.PlaceResponse(address = "Ф1.2", row = "Ф", shelf = "1", level = 2),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 11.80,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(address = "ФР-01-01", row = "ФР", shelf = "01", level = 1),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "4215",
            name = "Чай чёрный листовой, упаковка 100 г",
            packageId = "UP",
            packageName = "УП",
            priceBeforeDiscount = 329.00,
            priceAfterDiscount = 279.00,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    enabled = false,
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
                        ItemStoragesResponse.PlaceResponse(address = "Б4.1", row = "Б", shelf = "4", level = 1),
                        ItemStoragesResponse.PlaceResponse(address = "Б4.2", row = "Б", shelf = "4", level = 2),
                        ItemStoragesResponse.PlaceResponse(address = "Б4.3", row = "Б", shelf = "4", level = 3),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "5320",
            name = "Вода питьевая негазированная 1.5 л",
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
                        ItemStoragesResponse.PlaceResponse(address = "Н2.1", row = "Н", shelf = "2", level = 1),
                    ),
                ),
                ItemStoragesResponse.TargetLocationResponse(
                    description = "Склад",
                    code = "WAREHOUSE",
                    capacity = 24.0,
                    places = listOf(
                        ItemStoragesResponse.PlaceResponse(address = "Н-01-01", row = "Н", shelf = "01", level = 1),
                        ItemStoragesResponse.PlaceResponse(address = "Н-01-02", row = "Н", shelf = "01", level = 2),
                        ItemStoragesResponse.PlaceResponse(address = "А1.2", row = "А", shelf = "1", level = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "6742",
            name = "Сыр Российский 50%",
            packageId = "KG",
            packageName = "КГ",
            priceBeforeDiscount = 899.00,
            priceAfterDiscount = 749.00,
            affordances = listOf(
                ItemStoragesResponse.AffordanceResponse(
                    enabled = true,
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
                        ItemStoragesResponse.PlaceResponse(address = "С3.1", row = "С", shelf = "3", level = 1),
                        ItemStoragesResponse.PlaceResponse(address = "С3.2", row = "С", shelf = "3", level = 2),
                    ),
                ),
            ),
        ),
        ItemStoragesResponse.ItemResponse(
            itemId = "7851",
            name = "Печенье овсяное, упаковка 300 г",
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
                        ItemStoragesResponse.PlaceResponse(address = "", row = "", shelf = "", level = 0),
                    ),
                ),
            ),
        ),
    ),
)
