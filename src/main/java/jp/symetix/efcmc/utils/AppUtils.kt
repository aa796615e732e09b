package jp.symetix.efcmc.utils

import java.text.NumberFormat
import java.util.Locale
import jp.symetix.efcmc.core.model.response.CompanyInfoApi

internal object AppUtils {
    /** The company that sells for the festival fesId and whose sale has not expired. */
    fun getCompanyForSale(companyInfoList: List<CompanyInfoApi>?, fesId: String?): CompanyInfoApi? {
        if (fesId == null) return null
        return companyInfoList?.firstOrNull { it.fesId == fesId && !it.expired }
    }

    fun formatCurrency(value: Int): String =
        "¥" + NumberFormat.getNumberInstance(Locale.JAPAN).format(value)
}
