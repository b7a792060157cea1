/*
 * Binds a list of possibly-null profiles to like cards in a RecyclerView. For a non-null profile,
 * the card gets the photo through Picasso, the full name, a name tap that reports the profile id
 * to the registered listener, and a like icon picked from the adapter's current likes type. For a
 * null entry, the card's container is turned into a shimmering skeleton placeholder. The listener
 * and likes type are mutable fields read during binding or tapping, so cards already on screen
 * only show a new likes type after they are bound again.
 */
package app.alderex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.models.LikesType
import app.alderex.models.PublicSimpleProfile
import com.eudycontreras.boneslibrary.extensions.dp
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.CornerRadii
import com.eudycontreras.boneslibrary.properties.MutableColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.likes_item_card.view.*
import org.koin.core.KoinComponent

/**
 * Adapter View Binder for the Likes Card
 */
class LikesAdapter(private val list: List<PublicSimpleProfile?>, private var likesType: LikesType) :
    RecyclerView.Adapter<LikesAdapter.LikesViewHolder>(), KoinComponent {

    /**
     * Receives the id of the profile whose name was tapped on a loaded card.
     */
    interface MyLikesListener {
        fun onNameClicked(id: Int)
    }

    fun setOnItemClickListener(listener: MyLikesListener) {
        this.onItemClickListener = listener
    }

    /**
     * Only stores the value and does not notify the adapter, so cards already bound keep their old
     * icon until they are rebound.
     */
    fun setLikesType(type: LikesType) {
        likesType = type
    }

    /**
     * Null until registered. The click lambdas read it at tap time with a safe call, so taps
     * before registration do nothing, and a listener set later still reaches cards that were
     * already bound.
     */
    private var onItemClickListener: MyLikesListener? = null

    inner class LikesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikesViewHolder {
        return LikesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.likes_item_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LikesViewHolder, position: Int) {
        /**
         * init event on item click
         */
        val data = list[position]
        // Marking the holder non-recyclable keeps RecyclerView from reusing this view for another
        // position, so a card that received a skeleton for a null entry is not later reused to
        // show a loaded profile.
        holder.setIsRecyclable(false)
        val itemView = holder.itemView
        if (data != null) {
            Picasso.get().load(data.defaultPhoto.image).into(itemView.image_profile_photo)
            // Joins first and last name with one space, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
            itemView.text_profile_name.text = "${data.firstName} ${data.lastName}"
            itemView.text_profile_name.setOnClickListener {
                onItemClickListener?.onNameClicked(data.id)
            }
            // The icon comes from the adapter-wide likesType rather than from the profile, so all
            // cards bound under the same type show the same icon.
            when (likesType) {
                LikesType.MY_LIKES -> {
                    itemView.image_like_logo.setImageResource(R.drawable.icon_heart)
                }
                LikesType.RECEIVED_LIKES -> {
                    itemView.image_like_logo.setImageResource(R.drawable.icon_like)
                }
            }
        } else {
            // The safe call skips the skeleton when the inflated card has no such container,
            // leaving the placeholder card blank.
            itemView.container_my_like_card?.let {
                SkeletonDrawable.create(it, true).builder()
                    .setAllowSavedState(false)
                    .setUseStateTransition(true)
                    .setStateTransitionDuration(200)
                    .withBoneBuilder {
                        this.dissectBones = true
                        this.color = MutableColor.fromColor(
                            ContextCompat.getColor(
                                itemView.container_my_like_card.context,
                                R.color.bone_color
                            )
                        )
                        // Min and max thickness are both 10dp, so every bone is drawn at the same
                        // fixed thickness with 10dp rounded corners.
                        this.cornerRadii = CornerRadii(10.dp)
                        this.maxThickness = 10.dp
                        this.minThickness = 10.dp
                    }
                    .withShimmerBuilder {
                        this.color = MutableColor.fromColor(
                            ContextCompat.getColor(
                                itemView.container_my_like_card.context,
                                R.color.bone_color_alt
                            )
                        )
                        // Shimmer uses the alternate bone colour so it stands out against the
                        // bones, and each shimmer runs its own interpolator because
                        // sharedInterpolator is off.
                        this.count = 3
                        this.interpolator = FastOutSlowInInterpolator()
                        this.sharedInterpolator = false
                        this.speedMultiplier = 1.1f
                        this.thicknessRatio = 1.2f
                        this.tilt = -0.1f
                    }
            }
        }
    }


    /**
     * The adapter's size
     * [return] list's size
     */
    override fun getItemCount() = list.size
}
