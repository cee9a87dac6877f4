/*
 * Wraps an optional list of banners and flattens it into a Parcel as a presence flag, then a
 * count, then each banner's fields written inline by BannerData.
 */
package spay.sdk.domain.model.response.promo

import android.os.Parcel
import android.os.Parcelable

data class PromoInfo(
    val bannerList: List<BannerData>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property to a local lets the null check smart-cast it.
        val bannerList = bannerList
        // A leading 0/1 flag marks whether the list is present.
        if (bannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerList.size)
            for (data in bannerList) {
                // Banners are written back to back with no marker between items, so the reader
                // depends on the count.
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoInfo> {
        override fun createFromParcel(parcel: Parcel): PromoInfo {
            val list: ArrayList<BannerData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // Reads exactly the written count, so for size 2 it consumes eight strings, four
                // per banner.
                while (i != size) {
                    list.add(BannerData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return PromoInfo(list)
        }

        override fun newArray(size: Int): Array<PromoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
