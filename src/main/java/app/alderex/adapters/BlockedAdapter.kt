/*
 * Shows a list of blocked profiles, where each row is either a loaded profile or a shimmering
 * skeleton placeholder for an entry that is still null. Rows with a profile show its photo and
 * full name, and their unblock button reports the profile id through the BlockedListener. The
 * caller installs that listener with setOnItemClickListener; until then, unblock clicks do
 * nothing.
 */
package app.alderex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.extensions.loadImage
import app.alderex.models.PublicSimpleProfile
import com.eudycontreras.boneslibrary.extensions.dp
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor
import de.hdodenhof.circleimageview.CircleImageView
import org.koin.core.KoinComponent

/**
 * The adapter reads the caller's mutable list directly, so a null entry that later becomes a
 * profile only shows once the caller notifies the adapter of that change.
 */
class BlockedAdapter(private val list: MutableList<PublicSimpleProfile?>) :
    RecyclerView.Adapter<BlockedAdapter.BlockedViewHolder>(), KoinComponent {

    /**
     * It stays null until setOnItemClickListener runs, and the safe call in the click handler then
     * drops the click.
     */
    private var onItemClickListener: BlockedListener? = null

    interface BlockedListener {
        fun onUnblockClick(id: Int)
    }

    inner class BlockedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.block_item_card, parent, false)
        return BlockedViewHolder(v)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BlockedViewHolder, position: Int) {
        val profile = list[position]

        // Non-recyclable holders are never reused for another position, so a row that once built a
        // skeleton or click listener is never rebound to different data.
        holder.setIsRecyclable(false)

        holder.itemView.apply {
            if (profile != null) {
                findViewById<CircleImageView>(R.id.image_profile_photo)
                    .loadImage(profile.defaultPhoto.image)
                findViewById<TextView>(R.id.text_profile_name).text =
                    "${profile.firstName} ${profile.lastName}"

                // The lambda captures this row's profile, so each button reports its own profile's
                // id, not one looked up by position at click time.
                findViewById<AppCompatButton>(R.id.button_unblock).setOnClickListener {
                    onItemClickListener?.onUnblockClick(profile.id)
                }
            } else {
                // Show a skeleton placeholder while the profile is not loaded
                findViewById<ViewGroup>(R.id.container_blocked_item)?.let {
                    // Builds the placeholder over the item container, which the safe call skips if
                    // the layout lacks it, with saved state off and a 200 ms transition between
                    // the loading and loaded states.
                    SkeletonDrawable.create(it, true)
                        .builder()
                        .setAllowSavedState(false)
                        .setUseStateTransition(true)
                        .setStateTransitionDuration(200L)
                        .withBoneBuilder {
                            dissectBones = true
                            color = MutableColor.fromColor(
                                ContextCompat.getColor(it.context, R.color.bone_color)
                            )

                            cornerRadii = CornerRadii(10.dp)

                            // Equal minimum and maximum thickness make every bone exactly 10 dp
                            // thick, which matches the 10 dp corner radius.
                            maxThickness = 10.dp
                            minThickness = 10.dp
                        }.withShimmerBuilder {
                            color = MutableColor.fromColor(
                                ContextCompat.getColor(it.context, R.color.bone_color_alt)
                            )
                            // Three shimmer bands slightly tilted against the bone color, each
                            // with its own interpolator because sharedInterpolator is false.
                            count = 3
                            interpolator = FastOutSlowInInterpolator()
                            sharedInterpolator = false
                            speedMultiplier = 1.1f
                            thicknessRatio = 1.2f
                            tilt = -0.1f
                        }
                }
            }
        }
    }

    /**
     * Set the on item click listener
     */
    fun setOnItemClickListener(listener: BlockedListener) {
        onItemClickListener = listener
    }
}
