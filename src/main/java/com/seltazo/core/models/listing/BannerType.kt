/*
 * Lists the integer banner codes 0 to 5 stored in BannersModel.banners. Lint checks Int values
 * against them only at source level.
 */
package com.seltazo.core.models.listing

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(BannerType.UNKNOWN,BannerType.SOLD, BannerType.Rented, BannerType.OnShow, BannerType.UnderOffer, BannerType.Reduced)
annotation class BannerType {
    companion object{
        const val UNKNOWN = 0
        const val SOLD = 1
        const val Rented = 2
        const val OnShow = 3
        const val UnderOffer = 4
        const val Reduced = 5
    }
}
