package jp.symetix.efcmc.utils

/** Values of a company's available_for_sale. */
enum class AvailableSaleStatus(val value: String) {
    AVAILABLE_SALE("AVAILABLE"),
    DISABLE("DISABLE")
}
