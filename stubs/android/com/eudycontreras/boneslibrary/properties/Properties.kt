// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.properties

class MutableColor private constructor(val color: Int) {
    companion object {
        fun fromColor(color: Int) = MutableColor(color)
    }
}

class CornerRadii(val radius: Float)

enum class ShapeType { CIRCULAR, RECTANGULAR }
