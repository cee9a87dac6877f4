/*
 * Checks that PromoInfo comes back equal after being written to an Android Parcel and read through
 * its CREATOR: banners with null fields, a null list and an empty list all come back as they were.
 */
package spay.sdk.domain

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spay.sdk.domain.model.response.promo.BannerData
import spay.sdk.domain.model.response.promo.PromoInfo

@RunWith(RobolectricTestRunner::class)
class PromoParcelTest {

    private fun roundTrip(info: PromoInfo): PromoInfo {
        val parcel = Parcel.obtain()
        try {
            info.writeToParcel(parcel, 0)
            // This rewinds to the start so createFromParcel reads from the first written value;
            // without it, reading would begin after the data.
            parcel.setDataPosition(0)
            return PromoInfo.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun bannerListTravelsInParcelWithNullFields() {
        val info = PromoInfo(
            listOf(
                BannerData("app://promo", "https://img/1.png", "Cashback", "TOP"),
                BannerData(null, null, "Only text", null)
            )
        )
        assertEquals(info, roundTrip(info))
    }

    @Test
    fun absentListStaysAbsentAndEmptyStaysEmpty() {
        assertEquals(PromoInfo(null), roundTrip(PromoInfo(null)))
        assertEquals(PromoInfo(emptyList()), roundTrip(PromoInfo(emptyList())))
    }
}
