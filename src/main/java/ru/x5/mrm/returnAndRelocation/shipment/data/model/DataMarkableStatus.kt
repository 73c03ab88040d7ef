package ru.x5.mrm.returnAndRelocation.shipment.data.model

/**
 * markable status - статус документа для маркируемой продукции
 */

enum class DataMarkableStatus {
    /**
     * документ требует выполнения обязательных операций для подготовки к отгрузке
     * */
    REQUIRES_SCAN,

    /**
     * завершение документа было принудительно остановлено
     * */
    FINISHED,

    /**
     * все обязательные маркировочные задачи документа были выполнены
     * */
    SCANNED,

    /**
     * завершение документа заблокировано, обязательные маркировочные задачи выполняются
     */
    BOOKING,

    /**
     * завершение документа заблокировано, некоторые обязательные маркировочные задачи не выполнены
     */
    NOT_APPROVED;

    companion object {

        fun of(value: String) : DataMarkableStatus {
            // first throws NoSuchElementException when no name matches, so an unknown status
            // string fails the call instead of returning null.
            return values().first {
                // Case is ignored, so "scanned" maps to SCANNED.
                it.name.equals(value, ignoreCase = true)
            }
        }
    }
}
