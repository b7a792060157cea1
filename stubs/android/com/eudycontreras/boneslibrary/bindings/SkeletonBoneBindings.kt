// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.bindings

import android.view.View
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.ShapeType

fun View.setSkeletonBoneShapeType(shapeType: ShapeType?) {
    SkeletonDrawable.boneShapes[this] = shapeType
}
