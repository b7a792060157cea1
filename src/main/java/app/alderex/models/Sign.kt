/*
 * Zodiac signs read from JSON through Gson, each mapped to an icon drawable and a localized
 * display name.
 */
package app.alderex.models

import android.content.Context
import app.alderex.R
import com.google.gson.annotations.SerializedName

enum class Sign {
    /**
     * Gson matches each constant by its serialized name, so the JSON string "Aries" becomes ARIES
     * and ARIES is written back as "Aries".
     */
    @SerializedName("Aries") ARIES,
    @SerializedName("Taurus") TAURUS,
    @SerializedName("Gemini") GEMINI,
    @SerializedName("Cancer") CANCER,
    @SerializedName("Leo") LEO,
    @SerializedName("Virgo") VIRGO,
    @SerializedName("Libra") LIBRA,
    @SerializedName("Scorpio") SCORPIO,
    @SerializedName("Sagittarius") SAGITTARIUS,
    @SerializedName("Capricorn") CAPRICORN,
    @SerializedName("Aquarius") AQUARIUS,
    @SerializedName("Pisces") PISCES;

    /**
     * Recomputed on each access; the when has no else branch, so adding a constant fails
     * compilation until it gets an icon here.
     */
    val drawable: Int
        get() = when (this) {
            Sign.ARIES -> R.drawable.ariete_icon
            Sign.TAURUS -> R.drawable.toro_icon
            Sign.GEMINI -> R.drawable.gemelli_icon
            Sign.CANCER -> R.drawable.cancro_icon
            Sign.LEO -> R.drawable.leone_icon
            Sign.VIRGO -> R.drawable.vergine_icon
            Sign.LIBRA -> R.drawable.bilancia_icon
            Sign.SCORPIO -> R.drawable.scorpione_icon
            Sign.SAGITTARIUS -> R.drawable.sagittario_icon
            Sign.CAPRICORN -> R.drawable.capricorno_icon
            Sign.AQUARIUS -> R.drawable.acquario_icon
            Sign.PISCES -> R.drawable.pesci_icon
        }

    /**
     * Looks up the string resource through the given Context, so the text follows that context's
     * locale; each constant needs its own branch, as in drawable.
     */
    fun getName(context: Context): String = when (this) {
        Sign.ARIES -> context.getString(R.string.aries)
        Sign.TAURUS -> context.getString(R.string.taurus)
        Sign.GEMINI -> context.getString(R.string.gemini)
        Sign.CANCER -> context.getString(R.string.cancer)
        Sign.LEO -> context.getString(R.string.leo)
        Sign.VIRGO -> context.getString(R.string.virgo)
        Sign.LIBRA -> context.getString(R.string.libra)
        Sign.SCORPIO -> context.getString(R.string.scorpio)
        Sign.SAGITTARIUS -> context.getString(R.string.sagittarius)
        Sign.CAPRICORN -> context.getString(R.string.capricorn)
        Sign.AQUARIUS -> context.getString(R.string.aquarius)
        Sign.PISCES -> context.getString(R.string.pisces)


    }
}
