/*
 * Supplies swipe-card views for a list of profile items, where a null entry is drawn as a
 * shimmering placeholder card. The constructor copies the given list into dataList, and setData
 * later replaces that content and asks the host view to redraw. getView inflates a new card each
 * time and fills a ViewFlipper with the default photo followed by every extra photo, and left and
 * right tap areas step through them while the segmented bar lights the shown index. Taps on the
 * name, profile button and options icon pass the item id to the listener from
 * setOnItemClickListener, and do nothing until one is set.
 */
package app.alderex.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import app.alderex.R
import app.alderex.models.SearchProfileItem

import com.bumptech.glide.Glide
import com.eudycontreras.boneslibrary.extensions.dp
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor
import com.rachitgoyal.segmented.SegmentedProgressBar

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class SwipeAdapter(val context: Context, var list: List<SearchProfileItem?>) : BaseAdapter() {

    private var onItemClickListener: SwipeListener? = null
    /**
     * The adapter serves only dataList; list is read once in init, so reassigning list later
     * changes no card.
     */
    val dataList: MutableList<SearchProfileItem?> = mutableListOf()

    interface SwipeListener {
        fun onNameClicked(id: Int)
        fun onButtonProfileOptionsClicked(id: Int)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Returns null for placeholder positions, and an out-of-range position throws from the list
     * lookup.
     */
    override fun getItem(position: Int): SearchProfileItem? {
        return dataList[position]
    }

    /**
     * The id is just the position, so ids shift whenever setData changes the content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    init {
        dataList.addAll(list)
    }

    /**
     * Clearing before refilling and then calling notifyDataSetChanged makes the host ask for every
     * card again through getView.
     */
    fun setData(data: List<SearchProfileItem?>) {
        dataList.clear()
        if (data.isNotEmpty()) {
            dataList.add(data[0])
        }
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        val item = dataList[pos]
        // Cards are bound only when inflated, so a recycled convertView would keep another
        // profile's photos, name and clicks: each card is inflated anew.
        val cardView = LayoutInflater.from(parent?.context).inflate(R.layout.item_koloda, parent, false)

        val textName = cardView.findViewById<TextView>(R.id.text_profile_name_age)
        val textLocation = cardView.findViewById<TextView>(R.id.text_location)
        val onlineFlag = cardView.findViewById<LinearLayout>(R.id.container_online)
        val rightClickLayout = cardView.findViewById<LinearLayout>(R.id.right_click_bound)
        val leftClickLayout = cardView.findViewById<LinearLayout>(R.id.left_click_bound)
        val segmentedBar = cardView.findViewById<SegmentedProgressBar>(R.id.segmented_progress_bar)
        val profileOptions = cardView.findViewById<ImageView>(R.id.button_profile_options)
        val profileButton = cardView.findViewById<ImageView>(R.id.button_profile)

        val viewFlipper = cardView.findViewById<ViewFlipper>(R.id.flipper)

        if (item != null) {

            Log.d("PIPPO", "POS TRUE ITEM: " + pos)
            Log.d("PIPPO", item.defaultPhoto.image)

            // The default photo goes in first, so it is flipper child 0, matching the single
            // division enabled below.
            setFlipperImageURL(item.defaultPhoto.image,viewFlipper)
            textName?.text = item.firstName + " " + item.lastName+ ", "+item.age
            textLocation?.text = item.currentLocation?.name?: ""
            // Visibility is only ever turned on here, which works because each card comes freshly
            // inflated with the layout's default state.
            if(item.isOnline) onlineFlag?.visibility = View.VISIBLE

            textName?.setOnClickListener { onItemClickListener?.onNameClicked(item.id) }
            profileOptions?.setOnClickListener { onItemClickListener?.onButtonProfileOptionsClicked(item.id) }
            profileButton?.setOnClickListener { onItemClickListener?.onNameClicked(item.id) }

            segmentedBar?.setEnabledDivisions(listOf(0))

            // With no extra photos, the bar and tap areas keep their layout visibility and the
            // flipper holds only the default photo.
            if(item.photos.isNotEmpty()) {
                segmentedBar?.visibility = View.VISIBLE
                rightClickLayout?.visibility = View.VISIBLE
                leftClickLayout?.visibility = View.VISIBLE

                // The extra division counts the default photo, so 3 extra photos give 4 divisions
                // for flipper children 0 to 3.
                segmentedBar?.divisions = item.photos.size+1

                for(innerImage in item.photos) {
                    setFlipperImageURL(innerImage.image,viewFlipper)
                }
            }

            // showNext wraps from the last child back to 0, so at child 3 of 4 a tap lights
            // division 0.
            rightClickLayout?.setOnClickListener {
                viewFlipper?.showNext()
                // displayedChild is read after the flip, so the bar shows the new index rather
                // than the old one.
                segmentedBar?.setEnabledDivisions(listOf(viewFlipper?.displayedChild))
            }

            leftClickLayout?.setOnClickListener {
                viewFlipper?.showPrevious()
                segmentedBar?.setEnabledDivisions(listOf(viewFlipper?.displayedChild))
            }
        }
        else {
            Log.d("PIPPO", "POS SKELETON ITEM: " + pos)
            // Only a placeholder card gets the skeleton, drawn over the linearLayout17 group when
            // that view exists.
            cardView.findViewById<ViewGroup>(R.id.linearLayout17)?.let {
                SkeletonDrawable.create(it, true)
                    .builder()
                    .setEnabled()
                    .setAllowSavedState(false)
                    .setUseStateTransition(true)
                    .setStateTransitionDuration(200L)
                    .withBoneBuilder { bones ->
                        bones.setDissectBones(true)
                        bones.setColor(MutableColor.fromColor(ContextCompat.getColor(it.context, R.color.bone_color)))
                        bones.setCornerRadii(CornerRadii(10.dp))
                        // Equal minimum and maximum values fix every bone at 10 dp thick.
                        bones.setMaxThickness(10.dp)
                        bones.setMinThickness(10.dp)

                    }.withShimmerBuilder { shim ->
                        shim.setColor(MutableColor.fromColor(ContextCompat.getColor(it.context, R.color.bone_color_alt)))
                        shim.setCount(3)
                        shim.setInterpolator(FastOutSlowInInterpolator())
                        shim.setSharedInterpolator(false)
                        shim.setSpeedMultiplier(1.1f)
                        shim.setThicknessRatio(1.2f)
                        shim.setTilt(-0.1f)
                    }
            }

        }

        return cardView
    }

    fun setOnItemClickListener(listener: SwipeListener)
    {
        this.onItemClickListener = listener
    }

    /**
     * Glide loads the image asynchronously into a new ImageView that is added to the flipper at
     * once; if any step throws, the trace is printed and that photo is left out.
     */
    private fun setFlipperImageURL(url: String?, viewFlipper: ViewFlipper?) {

        try {
            val imageView = ImageView(context)
            Glide.with(context).load(url).into(imageView)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            viewFlipper?.addView(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
