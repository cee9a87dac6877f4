/*
 * Carries one promo banner's optional deeplink, icon URL, text and type, and flattens them into an
 * Android Parcel as four strings.
 */
package spay.sdk.domain.model.response.promo

import android.os.Parcel
import android.os.Parcelable

data class BannerData(
    val deeplink: String?,
    val iconUrl: String?,
    val text: String?,
    val type: String?
) : Parcelable {
    /**
     * The Parcel stores no field names, so the write order here must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        parcel.writeString(iconUrl)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            // Reads the four strings back in write order, and a null that was written comes back
            // as null.
            return BannerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
