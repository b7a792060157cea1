// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.framework.bones

import android.content.Context
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor

class BoneBuilder(val context: Context) {
    /**
     * This flag is stored but never read: the stub paints each bone whole, while Bones can split
     * large bones into smaller ones.
     */
    var dissectBones: Boolean? = null
    var color: MutableColor? = null
    var cornerRadii: CornerRadii? = null
    var maxThickness = 0f
    var minThickness = 0f

    fun setDissectBones(dissectBones: Boolean?) = apply { this.dissectBones = dissectBones }
    fun setColor(color: MutableColor?) = apply { this.color = color }
    fun setCornerRadii(cornerRadii: CornerRadii?) = apply { this.cornerRadii = cornerRadii }
    fun setMaxThickness(maxThickness: Float) = apply { this.maxThickness = maxThickness }
    fun setMinThickness(minThickness: Float) = apply { this.minThickness = minThickness }
}
