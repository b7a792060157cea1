// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.bindings

import android.view.ViewGroup
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor

fun ViewGroup.setSkeletonEnabled(enabled: Boolean?) {
    SkeletonDrawable.create(this, enabled == true)
}

fun ViewGroup.setSkeletonBoneColor(color: Int) {
    SkeletonDrawable.of(this).builder().withBoneBuilder { setColor(MutableColor.fromColor(color)) }
}

fun ViewGroup.setSkeletonBoneCorners(radius: Float) {
    SkeletonDrawable.of(this).builder().withBoneBuilder { setCornerRadii(CornerRadii(radius)) }
}

fun ViewGroup.setSkeletonDissectLargeBones(dissect: Boolean) {
    SkeletonDrawable.of(this).builder().withBoneBuilder { setDissectBones(dissect) }
}

// The plain placeholder keeps no saved state, shows and hides at once and always takes its bones
// from the owner's views, so these settings change nothing.
fun ViewGroup.setSkeletonAllowSavedState(allow: Boolean) {}

fun ViewGroup.setSkeletonUseTransition(use: Boolean) {}

fun ViewGroup.setStateTransitionDuration(duration: Long) {}

fun ViewGroup.setSkeletonAnimateRestoredBounds(animate: Boolean) {}

fun ViewGroup.setSkeletonGenerateBones(generate: Boolean) {}
