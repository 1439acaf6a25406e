/*
 * Shrinks each list child by its distance from the parent's vertical center, capping the distance
 * at 0.65 so the smallest scale is 0.48.
 */
package com.zalroria.tasker.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.wear.widget.WearableLinearLayoutManager
import kotlin.math.abs
import kotlin.math.min

class CustomScrollingLayoutCallback : WearableLinearLayoutManager.LayoutCallback() {
    private var progressToCenter: Float = 0f
    private val MAX_ICON_PROGRESS = 0.65f

    override fun onLayoutFinished(child: View, parent: RecyclerView) {
        val centerOffset = child.height.toFloat() / 2.0f / parent.height.toFloat()
        val yRelativeToCenterOffset = child.y / parent.height + centerOffset
        // Example: a 100 px child in a 400 px parent at y=0 gives offset 0.125, progress 0.375,
        // scale 0.7.
        progressToCenter = min(abs(0.5f - yRelativeToCenterOffset), MAX_ICON_PROGRESS)
        child.scaleX = 1 - progressToCenter * 0.8f
        child.scaleY = 1 - progressToCenter * 0.8f
    }
}
